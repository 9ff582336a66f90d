package com.application.xeropan.modules;

import android.content.Context;

public final class LessonManager_ extends LessonManager {

    public static LessonManager_ getInstance_(Context context) {
        return new LessonManager_();
    }
}
