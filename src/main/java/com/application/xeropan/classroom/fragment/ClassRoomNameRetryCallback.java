/*
 * Retry hook for joining a classroom. Each retry request calls the join callback again with the
 * classroom and user captured at construction, so every retry repeats the same join for the same
 * pair.
 */
package com.application.xeropan.classroom.fragment;

import com.application.xeropan.classroom.model.ClassRoom;
import com.application.xeropan.interfaces.ClassroomRetryCallback;
import com.application.xeropan.models.dto.UserDTO;

public final class ClassRoomNameRetryCallback
        implements ClassroomRetryCallback {

    private final ClassRoomNameJoinCallback callback;
    private final ClassRoom classRoom;
    private final UserDTO user;

    public ClassRoomNameRetryCallback(ClassRoomNameJoinCallback callback, ClassRoom classRoom, UserDTO user) {
        this.callback = callback;
        this.classRoom = classRoom;
        this.user = user;
    }

    @Override
    public final void onRetryRequest() {
        callback.retryRequest(classRoom, user);
    }
}
