/*
 * Retry hook for the interest save step. Each retry request goes straight to the save callback's
 * retryRequest; the hook keeps no arguments or state of its own.
 */
package com.application.xeropan.classroom.fragment;

import com.application.xeropan.interfaces.ClassroomRetryCallback;

public final class InterestChooserRetryCallback
        implements ClassroomRetryCallback {

    private final InterestChooserSaveCallback callback;

    public InterestChooserRetryCallback(InterestChooserSaveCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onRetryRequest() {
        callback.retryRequest();
    }
}
