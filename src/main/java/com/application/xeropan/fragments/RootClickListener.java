/*
 * Click listener that passes the clicked view to onCancelClicked of the
 * ClassroomJoinDialogActivity it holds.
 */
package com.application.xeropan.fragments;

import android.view.View;

public final class RootClickListener implements View.OnClickListener {

    private final ClassroomJoinDialogActivity activity;

    public RootClickListener(ClassroomJoinDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onCancelClicked(view);
    }
}
