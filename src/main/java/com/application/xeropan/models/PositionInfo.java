/*
 * Immutable holder of four values that are set once in the constructor and read back through
 * getters. Nothing here checks that the flags agree with each other or with sectionPosition.
 */
package com.application.xeropan.models;

/**
 * Where a list item stands: its section, and whether it opens or ends its section or the list.
 */
public class PositionInfo {
    private final int sectionPosition;
    private final boolean firstItemInSection;
    private final boolean lastItemInSection;
    private final boolean lastItemInList;

    /**
     * A one-item section at the end of the list, in section 2, would be built as (2, true, true,
     * true).
     */
    public PositionInfo(int sectionPosition, boolean firstItemInSection, boolean lastItemInSection, boolean lastItemInList) {
        this.sectionPosition = sectionPosition;
        this.firstItemInSection = firstItemInSection;
        this.lastItemInSection = lastItemInSection;
        this.lastItemInList = lastItemInList;
    }

    public int getSectionPosition() {
        return sectionPosition;
    }

    public boolean isFirstItemInSection() {
        return firstItemInSection;
    }

    public boolean isLastItemInSection() {
        return lastItemInSection;
    }

    public boolean isLastItemInList() {
        return lastItemInList;
    }
}
