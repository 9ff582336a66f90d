/*
 * Sends each click on the view it is attached to into the fragment's secondary action handler,
 * passing the clicked view along unchanged.
 */
package com.application.xeropan.classroom.fragment;

import android.view.View;

public final class ClassRoomNameButtonClickListener
        implements View.OnClickListener {

    private final ClassRoomNameChooserFragment fragment;

    public ClassRoomNameButtonClickListener(ClassRoomNameChooserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onSecondaryActionClicked(view);
    }
}
