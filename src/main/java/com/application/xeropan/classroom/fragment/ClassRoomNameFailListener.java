/*
 * Failure callback for a profile request. On failure, it passes the cause, cast to RetrofitError,
 * to the fragment along with the student fixed at construction.
 */
package com.application.xeropan.classroom.fragment;

import com.application.xeropan.classroom.model.Student;

import org.jdeferred.FailCallback;

import retrofit.RetrofitError;

public final class ClassRoomNameFailListener
        implements FailCallback {

    private final ClassRoomNameChooserFragment fragment;
    private final Student student;

    public ClassRoomNameFailListener(ClassRoomNameChooserFragment fragment, Student student) {
        this.fragment = fragment;
        this.student = student;
    }

    @Override
    public final void onFail(Object o) {
        // A failure value of any other type throws ClassCastException here.
        fragment.onProfileRequestFailed(student, (RetrofitError)o);
    }
}
