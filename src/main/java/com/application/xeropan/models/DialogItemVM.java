package com.application.xeropan.models;

/**
 * An item of a dialog that UXDialogManager shows.
 */
public class DialogItemVM {

    public enum DialogItemType {
        ITEM_WITH_CHECK_BOX
    }

    private final DialogItemType type;
    private final String text;

    public DialogItemVM(DialogItemType type, String text) {
        this.type = type;
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
