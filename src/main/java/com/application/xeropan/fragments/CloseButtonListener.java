/*
 * Forwards each click on the view it is attached to to the activity's onCloseClicked, passing the
 * clicked view along.
 */
package com.application.xeropan.fragments;

import android.view.View;

public final class CloseButtonListener implements View.OnClickListener {

    private final ClassroomJoinDialogActivity activity;

    public CloseButtonListener(ClassroomJoinDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onCloseClicked(view);
    }
}
