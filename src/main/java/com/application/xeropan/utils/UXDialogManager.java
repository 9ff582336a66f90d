package com.application.xeropan.utils;

import android.content.Context;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import com.application.xeropan.R;

/**
 * A dialog with a message and a check box; closing it calls the cancel callback.
 */
public class UXDialogManager {
    private String title;
    private String message;
    private String checkBoxText;
    private DialogWithCheckBoxHandler.DialogCancelCallback cancelCallback;
    private CheckBox checkBox;

    public static class Builder {
        private final UXDialogManager dialog = new UXDialogManager();

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            dialog.message = message;
            return this;
        }

        public Builder setCheckBoxText(String checkBoxText) {
            dialog.checkBoxText = checkBoxText;
            return this;
        }

        public Builder setCancelCallback(DialogWithCheckBoxHandler.DialogCancelCallback cancelCallback) {
            dialog.cancelCallback = cancelCallback;
            return this;
        }

        public UXDialogManager build() {
            return dialog;
        }
    }

    public void show(Context context) {
        checkBox = new CheckBox(context);
        checkBox.setText(checkBoxText);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setView(checkBox)
                .setNegativeButton(R.string.close, (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> cancelCallback.onCancel())
                .show();
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public static class DialogWithCheckBoxHandler {
        public interface DialogCancelCallback {
            void onCancel();
        }
    }
}
