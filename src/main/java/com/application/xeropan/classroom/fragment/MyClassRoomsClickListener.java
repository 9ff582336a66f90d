/*
 * Sends each click on the view it is attached to into the fragment's join-classroom handler,
 * passing the clicked view along.
 */
package com.application.xeropan.classroom.fragment;

import android.view.View;

public final class MyClassRoomsClickListener
        implements View.OnClickListener {

    private final MyClassRoomsFragment fragment;

    public MyClassRoomsClickListener(MyClassRoomsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onJoinClassroomClicked(view);
    }
}
