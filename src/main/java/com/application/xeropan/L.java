package com.application.xeropan;

import com.application.xeropan.utils.UXDialogManager;

/**
 * Routes dialog cancellation to the held activity's e(); carries no data of its own.
 */
public final /* synthetic */ class L implements UXDialogManager.DialogWithCheckBoxHandler.DialogCancelCallback {
    private final LessonListActivity arg$1;

    public L(LessonListActivity activityFragment) {
        this.arg$1 = activityFragment;
    }

    @Override
    public final void onCancel() {
        this.arg$1.e();
    }
}
