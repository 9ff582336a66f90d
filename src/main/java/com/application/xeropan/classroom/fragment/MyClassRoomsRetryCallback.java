/*
 * Retry hook for loading the classroom list. Each retry request goes straight to the fetch
 * callback's retryRequest; the hook keeps no state of its own.
 */
package com.application.xeropan.classroom.fragment;

import com.application.xeropan.interfaces.ClassroomRetryCallback;

public final class MyClassRoomsRetryCallback
        implements ClassroomRetryCallback {

    private final MyClassRoomsFetchCallback callback;

    public MyClassRoomsRetryCallback(MyClassRoomsFetchCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onRetryRequest() {
        callback.retryRequest();
    }
}
