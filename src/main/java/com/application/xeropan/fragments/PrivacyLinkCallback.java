/*
 * Runnable that opens the privacy policy through the ClassroomJoinDialogActivity given at
 * construction.
 */
package com.application.xeropan.fragments;

public final class PrivacyLinkCallback implements Runnable {

    private final ClassroomJoinDialogActivity activity;

    public PrivacyLinkCallback(ClassroomJoinDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.openPrivacyPolicy();
    }
}
