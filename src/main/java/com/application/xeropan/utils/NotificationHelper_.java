/*
 * Binds the given context to a new helper on each call. showInfoBar then uses that context's
 * application context.
 */
package com.application.xeropan.utils;

import android.content.Context;

public final class NotificationHelper_ extends NotificationHelper {

    private NotificationHelper_(Context context) {
        this.context = context;
    }

    public static NotificationHelper_ getInstance_(Context context) {
        return new NotificationHelper_(context);
    }
}
