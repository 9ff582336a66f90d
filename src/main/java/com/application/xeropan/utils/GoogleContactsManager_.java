/*
 * getInstance_ ignores the context and returns a new GoogleContactsManager_ on every call.
 */
package com.application.xeropan.utils;

import android.content.Context;

public final class GoogleContactsManager_ extends GoogleContactsManager {

    public static GoogleContactsManager_ getInstance_(Context context) {
        return new GoogleContactsManager_();
    }
}
