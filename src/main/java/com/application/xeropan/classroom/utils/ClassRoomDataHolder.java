package com.application.xeropan.classroom.utils;

import com.application.xeropan.classroom.model.ClassRoom;

/**
 * Hands the class being joined to the screen that continues the join.
 */
public class ClassRoomDataHolder {
    private static ClassRoom classroomToJoin;

    public static void setClassroomToJoin(ClassRoom classRoom) {
        classroomToJoin = classRoom;
    }

    public static ClassRoom getClassroomToJoin() {
        return classroomToJoin;
    }
}
