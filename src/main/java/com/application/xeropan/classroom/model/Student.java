/*
 * Serializable holder of a classroom student's profile and joined classes, filled only through its
 * constructor. With no getters, Gson reads the fields directly when a Student is sent, and the
 * classroom client's naming policy writes accessToken as access_token.
 */
package com.application.xeropan.classroom.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user as a student of the classroom service, with the classes joined.
 */
public class Student implements Serializable {
    private String name;
    private String accessToken;
    private String profileImageUrl;
    private String email;
    private int pro;
    private int userId;
    private int points;
    /**
     * joinedAt keeps the server's text as sent; nothing here parses it as a date.
     */
    private String joinedAt;
    private List<ClassRoom> classRooms;

    public Student(String name, String accessToken, String profileImageUrl, String email, int pro,
                   int userId, int points, String joinedAt, List<ClassRoom> classRooms) {
        this.name = name;
        this.accessToken = accessToken;
        this.profileImageUrl = profileImageUrl;
        this.email = email;
        this.pro = pro;
        this.userId = userId;
        this.points = points;
        this.joinedAt = joinedAt;
        this.classRooms = classRooms;
    }
}
