/*
 * Builds a CurrentLevelView in code and calls onFinishInflate on it. The parent constructor has
 * already set the level text.
 */
package com.application.xeropan.views;

import android.content.Context;

public final class CurrentLevelView_ extends CurrentLevelView {

    public CurrentLevelView_(Context context) {
        super(context);
    }

    public static CurrentLevelView build(Context context) {
        CurrentLevelView_ instance = new CurrentLevelView_(context);
        instance.onFinishInflate();
        return instance;
    }
}
