package com.application.xeropan.utils;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.application.xeropan.models.DialogItemVM;
import com.application.xeropan.models.DialogItemWithCheckBoxVM;
import com.application.xeropan.views.UxMainButtonView;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog of check-box items and a Next button, which is enabled while every required box is ticked.
 */
public class UXDialogManager {

    public static class DialogWithCheckBoxHandler {
        public interface DialogNextCallback {
            void onNext(List items);
        }
    }

    private String title;
    private String nextButtonText;
    private final List<DialogItemVM> items = new ArrayList<>();
    private DialogWithCheckBoxHandler.DialogNextCallback nextButtonCallback;

    public List<DialogItemVM> getItems() {
        return items;
    }

    public boolean areAllRequiredCheckboxesChecked() {
        for (DialogItemVM item : items) {
            if (item instanceof DialogItemWithCheckBoxVM && ((DialogItemWithCheckBoxVM) item).isRequired()
                    && !((DialogItemWithCheckBoxVM) item).isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shows the dialog; Next closes it and hands the items to the next button's callback.
     */
    public AlertDialog show(Context context) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        UxMainButtonView nextButton = new UxMainButtonView(context, null);
        for (DialogItemVM item : items) {
            DialogItemWithCheckBoxVM checkBoxItem = (DialogItemWithCheckBoxVM) item;
            CheckBox checkBox = new CheckBox(context);
            checkBox.setText(item.getText());
            checkBox.setOnCheckedChangeListener((view, checked) -> {
                checkBoxItem.setChecked(checked);
                nextButton.setEnabled(areAllRequiredCheckboxesChecked());
            });
            content.addView(checkBox);
        }
        content.addView(nextButton);
        nextButton.setEnabled(areAllRequiredCheckboxesChecked());
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(content).show();
        nextButton.bind(nextButtonText, view -> {
            dialog.dismiss();
            nextButtonCallback.onNext(items);
        });
        return dialog;
    }

    public static class Builder {
        private final UXDialogManager manager = new UXDialogManager();

        public Builder setTitle(String title) {
            manager.title = title;
            return this;
        }

        public Builder setNextButtonText(String nextButtonText) {
            manager.nextButtonText = nextButtonText;
            return this;
        }

        public Builder addDialogItem(DialogItemVM item) {
            manager.items.add(item);
            return this;
        }

        public Builder setNextButtonListener(DialogWithCheckBoxHandler.DialogNextCallback callback) {
            manager.nextButtonCallback = callback;
            return this;
        }

        public UXDialogManager build() {
            return manager;
        }
    }
}
