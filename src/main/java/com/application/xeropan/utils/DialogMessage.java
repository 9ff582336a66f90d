/*
 * An immutable holder for a dialog's message text, its type and the adapter passed in. ERROR is
 * the only type, and every getter returns its constructor argument unchanged.
 */
package com.application.xeropan.utils;

public class DialogMessage {

    public enum DialogType {
        ERROR
    }

    private final String message;
    private final DialogType type;
    private final DialogErrorMessageAdapter adapter;

    public DialogMessage(String message, DialogType type, DialogErrorMessageAdapter adapter) {
        this.message = message;
        this.type = type;
        this.adapter = adapter;
    }

    public String getMessage() {
        return message;
    }

    public DialogType getType() {
        return type;
    }

    public DialogErrorMessageAdapter getAdapter() {
        return adapter;
    }
}
