/*
 * Read-only profile record made of a user, xp, completed lessons and weekly xp.
 */
package com.application.xeropan.models.dto;

public class ProfileDTO {
    private UserDTO user;
    private int xp;
    private int completedLessons;
    private int[] weeklyXp;

    /**
     * Checks only that user is non-null, so a profile with 0 xp or null weeklyXp still counts as
     * valid.
     */
    public boolean isValid() {
        return user != null;
    }

    public UserDTO getUser() {
        return user;
    }

    public int getXp() {
        return xp;
    }

    public int getCompletedLessons() {
        return completedLessons;
    }

    public int[] getWeeklyXp() {
        return weeklyXp;
    }
}
