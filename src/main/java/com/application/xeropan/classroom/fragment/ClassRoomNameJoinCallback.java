package com.application.xeropan.classroom.fragment;

import com.application.xeropan.classroom.model.ClassRoom;
import com.application.xeropan.classroom.model.Student;
import com.application.xeropan.classroom.utils.ClassRoomErrorHandler;
import com.application.xeropan.core.XActivity;
import com.application.xeropan.models.dto.UserDTO;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The name chooser's join: the joined student goes on to the profile refresh, a refused join can
 * be retried.
 */
public final class ClassRoomNameJoinCallback implements Callback<Student> {

    private final ClassRoomNameChooserFragment fragment;
    private final ClassRoom classRoom;
    private final UserDTO user;

    public ClassRoomNameJoinCallback(ClassRoomNameChooserFragment fragment, ClassRoom classRoom, UserDTO user) {
        this.fragment = fragment;
        this.classRoom = classRoom;
        this.user = user;
    }

    @Override
    public void success(Student student, Response response) {
        fragment.refreshUser(student);
    }

    @Override
    public void failure(RetrofitError error) {
        ClassRoomErrorHandler.handleError(error, (XActivity) fragment.getActivity(), new ClassRoomNameRetryCallback(this, classRoom, user));
    }

    void retryRequest(ClassRoom classRoom, UserDTO user) {
        fragment.join(classRoom, user);
    }
}
