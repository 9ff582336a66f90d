package com.application.xeropan.models;

/**
 * An item of a UXDialogManager dialog.
 */
public class DialogItemVM {

    public enum DialogItemType {
        ITEM_WITH_CHECK_BOX
    }

    private final DialogItemType type;

    public DialogItemVM(DialogItemType type) {
        this.type = type;
    }
}
