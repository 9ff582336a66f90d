package com.application.xeropan.models;

/**
 * A dialog item with a check box; a required one must be ticked before the dialog goes on.
 */
public class DialogItemWithCheckBoxVM extends DialogItemVM {
    private final boolean required;
    private final String optionId;
    private boolean checked;

    private DialogItemWithCheckBoxVM(ItemBuilder builder) {
        super(builder.type, builder.text);
        required = builder.required;
        optionId = builder.optionId;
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

    public static class ItemBuilder {
        private final DialogItemType type;
        private final String text;
        private final boolean required;
        private String optionId;

        public ItemBuilder(DialogItemType type, String text, boolean required) {
            this.type = type;
            this.text = text;
            this.required = required;
        }

        public ItemBuilder setOptionId(String optionId) {
            this.optionId = optionId;
            return this;
        }

        public DialogItemWithCheckBoxVM build() {
            return new DialogItemWithCheckBoxVM(this);
        }
    }
}
