package com.application.xeropan.classroom.fragment;

import com.application.xeropan.interfaces.ClassroomRetryCallback;

/**
 * Retry hook with no captured arguments; retryRequest decides what to resend.
 */
public final class MyClassRoomsRetryCallback
        implements ClassroomRetryCallback {

    private final MyClassRoomsFragment$4 fragment;

    public MyClassRoomsRetryCallback(MyClassRoomsFragment$4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRetryRequest() {
        fragment.retryRequest();
    }
}
