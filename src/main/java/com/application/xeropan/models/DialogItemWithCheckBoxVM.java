/*
 * Check-box dialog item that can only be created through ItemBuilder. The text and required flag
 * are fixed at creation, optionId and the link settings are set through the builder, and checked
 * is the only value that can change after build.
 */
package com.application.xeropan.models;

/**
 * A check box with a text, part of which may be a link.
 */
public class DialogItemWithCheckBoxVM extends DialogItemVM {
    private final String text;
    private final boolean required;
    /**
     * Starts false and is the only field with a public setter.
     */
    private boolean checked;
    private String optionId;
    /**
     * The part of text that becomes a link; null when the builder never sets it.
     */
    private String clickableText;
    /**
     * Stays 0 when the builder never sets a colour.
     */
    private int clickableStringColor;
    /**
     * Null when no callback is set; readers must check before calling run.
     */
    private Runnable clickableStringCallback;

    /**
     * Private, so ItemBuilder is the only way to make an item.
     */
    private DialogItemWithCheckBoxVM(DialogItemType type, String text, boolean required) {
        super(type);
        this.text = text;
        this.required = required;
    }

    public String getText() {
        return text;
    }

    public boolean isRequired() {
        return required;
    }

    public String getOptionId() {
        return optionId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getClickableText() {
        return clickableText;
    }

    public int getClickableStringColor() {
        return clickableStringColor;
    }

    public Runnable getClickableStringCallback() {
        return clickableStringCallback;
    }

    public static class ItemBuilder {
        private final DialogItemWithCheckBoxVM item;

        public ItemBuilder(DialogItemType type, String text, boolean required) {
            // The item exists from this point, and each setter writes straight into it.
            item = new DialogItemWithCheckBoxVM(type, text, required);
        }

        public ItemBuilder setOptionId(String optionId) {
            item.optionId = optionId;
            return this;
        }

        /**
         * The part of the text that is a link.
         */
        public ItemBuilder setClickableText(String clickableText) {
            item.clickableText = clickableText;
            return this;
        }

        /**
         * The link's colour.
         */
        public ItemBuilder setClickableStringColor(int color) {
            item.clickableStringColor = color;
            return this;
        }

        public ItemBuilder setClickableStringCallback(Runnable callback) {
            item.clickableStringCallback = callback;
            return this;
        }

        /**
         * Returns the same instance on every call, so a setter used after build also changes items
         * already handed out.
         */
        public DialogItemWithCheckBoxVM build() {
            return item;
        }
    }
}
