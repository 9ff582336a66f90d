/*
 * getInstance_ ignores the context and returns a new instance each time.
 */
package com.application.xeropan.utils;

import android.content.Context;

public final class GoogleApiManager_ extends GoogleApiManager {

    public static GoogleApiManager_ getInstance_(Context context) {
        return new GoogleApiManager_();
    }
}
