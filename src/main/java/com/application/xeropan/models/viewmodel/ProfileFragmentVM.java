/*
 * Immutable holder of a name and a level, both set once by the constructor and only read back
 * afterwards.
 */
package com.application.xeropan.models.viewmodel;

/**
 * What a profile's header shows.
 */
public class ProfileFragmentVM {
    private final String name;
    private final int level;

    public ProfileFragmentVM(String name, int level) {
        this.name = name;
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }
}
