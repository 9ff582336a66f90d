/*
 * Success callback of a deferred profile refresh. It hands the loaded ProfileDTO, together with
 * the student and onboarding flag captured at construction, to the activity's onProfileLoaded.
 */
package com.application.xeropan.fragments;

import com.application.xeropan.classroom.model.Student;
import com.application.xeropan.models.dto.ProfileDTO;

import org.jdeferred.DoneCallback;

public final class RefreshSuccessAction implements DoneCallback<ProfileDTO> {

    private final ClassroomJoinDialogActivity activity;
    private final Student student;
    private final boolean startOnboarding;

    public RefreshSuccessAction(ClassroomJoinDialogActivity activity, Student student, boolean startOnboarding) {
        this.activity = activity;
        this.student = student;
        this.startOnboarding = startOnboarding;
    }

    @Override
    public final void onDone(ProfileDTO profile) {
        activity.onProfileLoaded(student, startOnboarding, profile);
    }
}
