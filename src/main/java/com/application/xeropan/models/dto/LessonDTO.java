package com.application.xeropan.models.dto;

public class LessonDTO {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
