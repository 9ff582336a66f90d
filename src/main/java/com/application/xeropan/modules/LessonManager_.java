/*
 * Lazily creates one shared LessonManager_ on the first call and returns that same instance
 * afterwards; the context is not used.
 */
package com.application.xeropan.modules;

import android.content.Context;

public final class LessonManager_ extends LessonManager {
    private static LessonManager_ instance_;

    public static LessonManager_ getInstance_(Context context) {
        if (instance_ == null) {
            instance_ = new LessonManager_();
        }
        return instance_;
    }
}
