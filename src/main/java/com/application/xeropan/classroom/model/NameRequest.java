package com.application.xeropan.classroom.model;

public class NameRequest {
    private final String name;

    public NameRequest(String name) {
        this.name = name;
    }
}
