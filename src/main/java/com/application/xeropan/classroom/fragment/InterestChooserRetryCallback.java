package com.application.xeropan.classroom.fragment;

import com.application.xeropan.interfaces.ClassroomRetryCallback;

/**
 * Retry hook with no captured arguments; retryRequest decides what to resend.
 */
public final class InterestChooserRetryCallback
        implements ClassroomRetryCallback {

    private final InterestChooserFragment$5 fragment;

    public InterestChooserRetryCallback(InterestChooserFragment$5 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRetryRequest() {
        fragment.retryRequest();
    }
}
