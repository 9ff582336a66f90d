package com.application.xeropan.classroom.fragment;

import com.application.xeropan.classroom.model.ClassRoom;
import com.application.xeropan.classroom.utils.ClassRoomErrorHandler;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The fetch of the student's classes: they fill the list, a failure can be retried.
 */
public final class MyClassRoomsFetchCallback implements Callback<List<ClassRoom>> {

    private final MyClassRoomsFragment fragment;

    public MyClassRoomsFetchCallback(MyClassRoomsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(List<ClassRoom> classRooms, Response response) {
        fragment.updateUi(classRooms);
    }

    @Override
    public void failure(RetrofitError error) {
        if (fragment.isAdded()) {
            ClassRoomErrorHandler.handleError(error, fragment.getXActivity(), new MyClassRoomsRetryCallback(this));
        }
    }

    void retryRequest() {
        fragment.getClassRooms();
    }
}
