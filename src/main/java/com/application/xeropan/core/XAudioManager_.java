/*
 * Bean factory that ignores the context and returns a new instance on each call.
 */
package com.application.xeropan.core;

import android.content.Context;

public final class XAudioManager_ extends XAudioManager {

    public static XAudioManager_ getInstance_(Context context) {
        return new XAudioManager_();
    }
}
