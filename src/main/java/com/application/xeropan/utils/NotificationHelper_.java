package com.application.xeropan.utils;

import android.content.Context;

public final class NotificationHelper_ extends NotificationHelper {

    public static NotificationHelper_ getInstance_(Context context) {
        return new NotificationHelper_();
    }
}
