package com.application.xeropan.models.dto;

public class LessonDTO {
    private int id;
    private String name;
    private int level;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }
}
