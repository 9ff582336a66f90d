/*
 * Success callback for a profile request. When the promise resolves, it passes the result, cast to
 * ProfileDTO, to the fragment along with the student fixed at construction.
 */
package com.application.xeropan.classroom.fragment;

import com.application.xeropan.classroom.model.Student;
import com.application.xeropan.models.dto.ProfileDTO;

import org.jdeferred.DoneCallback;

public final class ClassRoomNameDoneListener
        implements DoneCallback {

    private final ClassRoomNameChooserFragment fragment;
    private final Student student;

    public ClassRoomNameDoneListener(ClassRoomNameChooserFragment fragment, Student student) {
        this.fragment = fragment;
        this.student = student;
    }

    @Override
    public final void onDone(Object o) {
        // A result of any other type throws ClassCastException here.
        fragment.onProfileRequestDone(student, (ProfileDTO)o);
    }
}
