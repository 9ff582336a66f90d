/*
 * Sends each click on the view it is attached to into the interest fragment's action handler,
 * passing the clicked view along.
 */
package com.application.xeropan.classroom.fragment;

import android.view.View;

public final class InterestChooserClickListener
        implements View.OnClickListener {

    private final InterestChooserFragment fragment;

    public InterestChooserClickListener(InterestChooserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onActionClicked(view);
    }
}
