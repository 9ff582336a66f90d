/*
 * Turns a failed classroom request into the activity's error dialog and wires the dialog's Retry
 * button to a retry hook supplied by the caller.
 */
package com.application.xeropan.classroom.utils;

import com.application.xeropan.R;
import com.application.xeropan.core.XActivity;
import com.application.xeropan.interfaces.ClassroomRetryCallback;
import com.application.xeropan.utils.DialogErrorMessageAdapter;
import com.application.xeropan.utils.DialogMessage;

import retrofit.RetrofitError;

/**
 * Shows a failed classroom request with a Retry button.
 */
public class ClassRoomErrorHandler {

    /**
     * The dialog shows the raw Retrofit message. Pressing Retry calls callback.onRetryRequest, so
     * callback must not be null.
     */
    public static void handleError(RetrofitError error, XActivity activity, final ClassroomRetryCallback callback) {
        activity.handleError(new DialogMessage(error.getMessage(), DialogMessage.DialogType.ERROR, new DialogErrorMessageAdapter() {
            @Override
            public void onRetry() {
                callback.onRetryRequest();
            }
        }));
    }

    /**
     * A failed join to the class of the named teacher.
     */
    public static void handleError(RetrofitError error, String teacherName, XActivity activity, DialogErrorMessageAdapter adapter) {
        // The text comes from the classroom_join_error resource, filled with the teacher's name
        // and then the error message; Retry goes straight to the given adapter.
        activity.handleError(new DialogMessage(activity.getString(R.string.classroom_join_error, teacherName, error.getMessage()),
                DialogMessage.DialogType.ERROR, adapter));
    }
}
