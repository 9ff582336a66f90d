package com.application.xeropan.net;

import android.content.Context;

/**
 * Singleton holder of WebServerService: the first caller's application context becomes its root
 * context, then the after-inject setup runs.
 */
public final class WebServerService_ extends WebServerService {
    private static WebServerService_ instance_;

    private WebServerService_(Context context) {
        this.context = context;
    }

    public static WebServerService_ getInstance_(Context context) {
        if (instance_ == null) {
            instance_ = new WebServerService_(context.getApplicationContext());
            instance_.init();
        }
        return instance_;
    }
}
