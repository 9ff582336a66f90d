/*
 * Read-only holder of one int count, 0 until set.
 */
package com.application.xeropan.models.dto;

public class LessonFriendsDTO {
    private int count;

    public int getCount() {
        return count;
    }
}
