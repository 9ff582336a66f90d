/*
 * Holds a dialog's settings and items, which Builder fills in and build returns. show turns them
 * into an AlertDialog with one check box per item and an optional Next button. Each box change
 * recomputes whether Next is enabled from the required boxes and, if enabled by
 * setHasToConsiderInputState, from the inputValid flag. Next dismisses the dialog and hands the
 * item list to the next callback. Close, or any other cancel of the dialog, runs the cancel
 * callback.
 */
package com.application.xeropan.utils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.application.xeropan.R;
import com.application.xeropan.models.DialogItemVM;
import com.application.xeropan.models.DialogItemWithCheckBoxVM;
import com.application.xeropan.views.DialogItemWithCheckBoxView;
import com.application.xeropan.views.UxMainButtonView;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog's content and its Next button, which is enabled only while every required box is ticked
 * and, when the input state counts, the input is valid.
 */
public class UXDialogManager {

    /**
     * Only groups the two callback interfaces that the builder accepts.
     */
    public static class DialogWithCheckBoxHandler {

        public interface DialogNextCallback {
            void onNext(List<DialogItemVM> items);
        }

        public interface DialogCancelCallback {
            void onCancel();
        }
    }

    private String title;
    private String message;
    private View upperCustomView;
    private String nextButtonText;
    private boolean showKeyboardOnEditTextClick;
    private int nextButtonTopMargin;
    private boolean closeButtonShown;
    /**
     * This is the same list that the builder fills, show renders and onNext receives, so a tick on
     * a box shows up in it.
     */
    private final List<DialogItemVM> items = new ArrayList<>();
    private DialogWithCheckBoxHandler.DialogNextCallback nextButtonCallback;
    private DialogWithCheckBoxHandler.DialogCancelCallback cancelCallback;
    /**
     * When false, inputValid is ignored and only the required boxes decide the button's state.
     */
    private boolean hasToConsiderInputState;
    private boolean inputValid;
    /**
     * Set by getDialogWithCheckBoxItemView, so enableButton and disableButton need that call, or
     * show, to have run first.
     */
    private UxMainButtonView nextButton;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public View getUpperCustomView() {
        return upperCustomView;
    }

    public String getNextButtonText() {
        return nextButtonText;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<DialogItemVM> getItems() {
        return items;
    }

    public DialogWithCheckBoxHandler.DialogNextCallback getNextButtonCallback() {
        return nextButtonCallback;
    }

    public void setHasToConsiderInputState(boolean hasToConsiderInputState) {
        this.hasToConsiderInputState = hasToConsiderInputState;
    }

    /**
     * Only stores the flag; the button picks it up at the next box change.
     */
    public void setIsInputValid(boolean inputValid) {
        this.inputValid = inputValid;
    }

    /**
     * An empty list, or one with no required check-box items, gives true. Items of other types are
     * skipped.
     */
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
     * disableButton(false) is what enables the button.
     */
    public void enableButton() {
        nextButton.disableButton(false);
    }

    public void disableButton() {
        nextButton.disableButton(true);
    }

    /**
     * The item's check box; ticking it turns the Next button on or off by the rules above.
     */
    public DialogItemWithCheckBoxView getDialogWithCheckBoxItemView(Context context, final DialogItemWithCheckBoxVM item, UxMainButtonView button) {
        // show passes the same button for every item, so this field ends up holding it.
        nextButton = button;
        return new DialogItemWithCheckBoxView(context, item, (view, checked) -> {
            item.setChecked(checked);
            // Example: with two required items and one ticked, the button is disabled. When both
            // are ticked, it is enabled, unless the input state counts and inputValid is false.
            nextButton.disableButton(!areAllRequiredCheckboxesChecked() || hasToConsiderInputState && !inputValid);
        });
    }

    /**
     * Shows the message and the items in a dialog. With a next listener, Next closes it and hands
     * the items on; with a cancel callback, Close cancels it and the callback runs.
     */
    public AlertDialog show(Context context) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // Created before the items so that each box listener holds this same button.
        UxMainButtonView button = new UxMainButtonView(context, null);
        for (DialogItemVM item : items) {
            // Every item must be a DialogItemWithCheckBoxVM, or this cast throws
            // ClassCastException.
            content.addView(getDialogWithCheckBoxItemView(context, (DialogItemWithCheckBoxVM) item, button));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setView(content);
        // dialog.cancel() fires the cancel listener, so both Close and a back press reach the
        // callback.
        if (cancelCallback != null) {
            builder.setNegativeButton(R.string.close, (dialog, which) -> dialog.cancel())
                    .setOnCancelListener(dialog -> cancelCallback.onCancel());
        }
        // The button is only added when a next listener is set, so its click handler below runs
        // only then.
        if (nextButtonCallback != null) {
            content.addView(button);
            // The starting state counts the required boxes only. The input state joins at the
            // first box change.
            button.disableButton(!areAllRequiredCheckboxesChecked());
        }
        AlertDialog dialog = builder.show();
        // dismiss, unlike cancel, does not fire the cancel listener, so Next never runs the cancel
        // callback.
        button.bind(nextButtonText, view -> {
            dialog.dismiss();
            nextButtonCallback.onNext(items);
        });
        return dialog;
    }

    /**
     * Each setter writes straight into a single manager, which build returns. More calls after
     * build change that same object.
     */
    public static class Builder {
        private final UXDialogManager manager = new UXDialogManager();

        public Builder setTitle(String title) {
            manager.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            manager.message = message;
            return this;
        }

        public Builder setUpperCustomView(View view) {
            manager.upperCustomView = view;
            return this;
        }

        public Builder setNextButtonText(String text) {
            manager.nextButtonText = text;
            return this;
        }

        public Builder setShowKeyboardOnEditTextClick(boolean show) {
            manager.showKeyboardOnEditTextClick = show;
            return this;
        }

        public Builder setNextButtonTopMargin(int margin) {
            manager.nextButtonTopMargin = margin;
            return this;
        }

        /**
         * Items are shown in the order they are added, and duplicates are kept.
         */
        public Builder addDialogItem(DialogItemVM item) {
            manager.items.add(item);
            return this;
        }

        public Builder setNextButtonListener(DialogWithCheckBoxHandler.DialogNextCallback callback) {
            manager.nextButtonCallback = callback;
            return this;
        }

        public Builder setCancelCallback(DialogWithCheckBoxHandler.DialogCancelCallback callback) {
            manager.cancelCallback = callback;
            return this;
        }

        public Builder showCloseButton() {
            manager.closeButtonShown = true;
            return this;
        }

        public UXDialogManager build() {
            return manager;
        }
    }
}
