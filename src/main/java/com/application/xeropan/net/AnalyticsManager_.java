/*
 * Factory subclass; getInstance_ returns a new AnalyticsManager per call and ignores the context.
 */
package com.application.xeropan.net;

import android.content.Context;

public final class AnalyticsManager_ extends AnalyticsManager {

    public static AnalyticsManager_ getInstance_(Context context) {
        return new AnalyticsManager_();
    }
}
