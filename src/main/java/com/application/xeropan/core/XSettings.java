/*
 * Typed getters and setters over the private "settings" SharedPreferences file, with one key per
 * setting. Every write uses apply, so the change is in memory at once and reaches disk in the
 * background, and reads see it right away. Several settings here can only be written, because this
 * class has no getter for them.
 */
package com.application.xeropan.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in SharedPreferences.
 */
public class XSettings {
    /**
     * These key strings are the stored format; renaming one leaves the values saved under the old
     * key unread.
     */
    private static final String ACCESS_TOKEN = "access_token";
    private static final String LANGUAGE = "language";
    private static final String FOLLOWER_NOTIFICATION_ENABLED = "follower_notification_enabled";
    private static final String PRACTICE_REMINDER_ENABLED = "practice_reminder_enabled";
    private static final String NOTIFICATIONS_ENABLED = "notifications_enabled";
    private static final String GCM_TOKEN = "gcm_token";
    private static final String INVITATION_CODE = "invitation_code";
    private static final String CLASSROOM_CODE = "classroom_code";
    private static final String CLASSROOM_INTEREST_CHOOSER_SHOWN = "classroom_interest_chooser_shown";
    /**
     * A prefix, not a full key: the class id is appended, so class 42 is stored under
     * unread_messages_42.
     */
    private static final String UNREAD_MESSAGES = "unread_messages_";

    private final SharedPreferences preferences;

    public XSettings(Context context) {
        // Every XSettings opened with the same context uses the same "settings" file, so instances
        // see each other's writes.
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public String getAccessToken() {
        // null until setAccessToken stores a value.
        return preferences.getString(ACCESS_TOKEN, null);
    }

    public void setAccessToken(String accessToken) {
        // Passing null removes the key, so getAccessToken returns null again.
        preferences.edit().putString(ACCESS_TOKEN, accessToken).apply();
    }

    public String getLanguage() {
        return preferences.getString(LANGUAGE, null);
    }

    public void setLanguage(String language) {
        preferences.edit().putString(LANGUAGE, language).apply();
    }

    public void setFollowerNotificationEnabled(boolean enabled) {
        preferences.edit().putBoolean(FOLLOWER_NOTIFICATION_ENABLED, enabled).apply();
    }

    public void setPracticeReminderEnabled(boolean enabled) {
        preferences.edit().putBoolean(PRACTICE_REMINDER_ENABLED, enabled).apply();
    }

    public void setNotificationsEnabled(boolean enabled) {
        preferences.edit().putBoolean(NOTIFICATIONS_ENABLED, enabled).apply();
    }

    public String getGcmToken() {
        return preferences.getString(GCM_TOKEN, null);
    }

    public void setGcmToken(String gcmToken) {
        preferences.edit().putString(GCM_TOKEN, gcmToken).apply();
    }

    public void setInvitationCode(String invitationCode) {
        preferences.edit().putString(INVITATION_CODE, invitationCode).apply();
    }

    public void setClassRoomCode(String classRoomCode) {
        preferences.edit().putString(CLASSROOM_CODE, classRoomCode).apply();
    }

    public boolean isClassroomInterestChooserShown() {
        // false until setClassroomInterestChooserShown stores a value.
        return preferences.getBoolean(CLASSROOM_INTEREST_CHOOSER_SHOWN, false);
    }

    public void setClassroomInterestChooserShown(boolean shown) {
        preferences.edit().putBoolean(CLASSROOM_INTEREST_CHOOSER_SHOWN, shown).apply();
    }

    /**
     * The unread messages of a class, as last fetched.
     */
    public int getUnreadMessages(String classId) {
        // 0 for a class with no stored count; a null classId reads the key unread_messages_null.
        return preferences.getInt(UNREAD_MESSAGES + classId, 0);
    }

    public void setUnreadMessages(String classId, int unreadMessages) {
        preferences.edit().putInt(UNREAD_MESSAGES + classId, unreadMessages).apply();
    }
}
