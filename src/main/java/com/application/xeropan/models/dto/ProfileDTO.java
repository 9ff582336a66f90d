package com.application.xeropan.models.dto;

public class ProfileDTO {
    private UserDTO user;

    public boolean isValid() {
        return user != null;
    }

    public UserDTO getUser() {
        return user;
    }
}
