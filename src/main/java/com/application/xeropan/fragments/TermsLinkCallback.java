/*
 * Opens the terms and conditions through the given activity when run, so that action can be passed
 * anywhere a plain Runnable is accepted.
 */
package com.application.xeropan.fragments;

public final class TermsLinkCallback implements Runnable {

    private final ClassroomJoinDialogActivity activity;

    public TermsLinkCallback(ClassroomJoinDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.openTermsAndConditions();
    }
}
