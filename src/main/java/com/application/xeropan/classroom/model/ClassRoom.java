package com.application.xeropan.classroom.model;

import java.io.Serializable;

/**
 * A class of the classroom service, joined by its code.
 */
public class ClassRoom implements Serializable {

    public static class Teacher implements Serializable {
        private String fullName;

        public String getFullName() {
            return fullName;
        }
    }

    private String code;
    private Teacher teacher;

    public String getCode() {
        return code;
    }

    public Teacher getTeacher() {
        return teacher;
    }
}
