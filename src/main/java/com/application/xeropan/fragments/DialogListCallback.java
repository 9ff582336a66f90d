/*
 * Forwards the checkbox dialog's next-step list unchanged to StartFragment.handleList, holding
 * only the fragment reference it was constructed with.
 */
package com.application.xeropan.fragments;

import com.application.xeropan.utils.UXDialogManager;

import java.util.List;

public final class DialogListCallback implements UXDialogManager.DialogWithCheckBoxHandler.DialogNextCallback {
    private final StartFragment fragment;

    public DialogListCallback(StartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(List list) {
        this.fragment.handleList(list);
    }
}
