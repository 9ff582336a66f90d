/*
 * Passes the next-button callback of the checkbox dialog, with the dialog's item list, to
 * onNextButtonClicked of the ClassroomJoinDialogActivity it was built with.
 */
package com.application.xeropan.fragments;

import com.application.xeropan.models.DialogItemVM;
import com.application.xeropan.utils.UXDialogManager;

import java.util.List;

public final class NextButtonListener implements UXDialogManager.DialogWithCheckBoxHandler.DialogNextCallback {

    private final ClassroomJoinDialogActivity activity;

    public NextButtonListener(ClassroomJoinDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(List<DialogItemVM> items) {
        activity.onNextButtonClicked(items);
    }
}
