package com.application.xeropan.android;

/**
 * Keeps the running application so that beans and screens can reach it.
 */
public final class XeropanApplication_ extends XeropanApplication {
    private static XeropanApplication INSTANCE_;

    public static XeropanApplication getInstance() {
        return INSTANCE_;
    }

    @Override
    public void onCreate() {
        INSTANCE_ = this;
        super.onCreate();
    }
}
