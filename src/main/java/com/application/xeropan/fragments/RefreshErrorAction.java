/*
 * Failure callback of a deferred profile refresh. It hands the RetrofitError, together with the
 * student and onboarding flag captured at construction, to the activity's onJoinFailed.
 */
package com.application.xeropan.fragments;

import com.application.xeropan.classroom.model.Student;

import org.jdeferred.FailCallback;

import retrofit.RetrofitError;

public final class RefreshErrorAction implements FailCallback<RetrofitError> {

    private final ClassroomJoinDialogActivity activity;
    private final Student student;
    private final boolean startOnboarding;

    public RefreshErrorAction(ClassroomJoinDialogActivity activity, Student student, boolean startOnboarding) {
        this.activity = activity;
        this.student = student;
        this.startOnboarding = startOnboarding;
    }

    @Override
    public final void onFail(RetrofitError error) {
        activity.onJoinFailed(student, startOnboarding, error);
    }
}
