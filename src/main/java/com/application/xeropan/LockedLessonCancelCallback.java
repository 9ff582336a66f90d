package com.application.xeropan;

import com.application.xeropan.utils.UXDialogManager;

/**
 * Routes dialog cancellation to the held activity's onLockedLessonDialogCancelled(); carries no
 * data of its own.
 */
public final class LockedLessonCancelCallback implements UXDialogManager.DialogWithCheckBoxHandler.DialogCancelCallback {
    private final LessonListActivity activity;

    public LockedLessonCancelCallback(LessonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        this.activity.onLockedLessonDialogCancelled();
    }
}
