/*
 * Read-only holder of an int id and a name, each with a getter.
 */
package com.application.xeropan.models.dto;

public class FriendDTO {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
