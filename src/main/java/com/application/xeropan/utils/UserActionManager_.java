/*
 * Supplies UserActionManager objects: getInstance_ builds a new one on every call and never reads
 * its context.
 */
package com.application.xeropan.utils;

import android.content.Context;

public final class UserActionManager_ extends UserActionManager {

    public static UserActionManager_ getInstance_(Context context) {
        return new UserActionManager_();
    }
}
