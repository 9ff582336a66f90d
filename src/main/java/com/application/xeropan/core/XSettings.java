package com.application.xeropan.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in SharedPreferences.
 */
public class XSettings {
    private static final String ACCESS_TOKEN = "access_token";
    private static final String LANGUAGE = "language";

    private final SharedPreferences preferences;

    public XSettings(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public String getAccessToken() {
        return preferences.getString(ACCESS_TOKEN, null);
    }

    public void setAccessToken(String accessToken) {
        preferences.edit().putString(ACCESS_TOKEN, accessToken).apply();
    }

    public String getLanguage() {
        return preferences.getString(LANGUAGE, null);
    }

    public void setLanguage(String language) {
        preferences.edit().putString(LANGUAGE, language).apply();
    }
}
