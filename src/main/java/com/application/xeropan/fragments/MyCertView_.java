/*
 * Builds a MyCertView_ for a context and runs its onFinishInflate step before handing it back, so
 * callers receive a finished view.
 */
package com.application.xeropan.fragments;

import android.content.Context;

public final class MyCertView_ extends MyCertView {

    public MyCertView_(Context context) {
        super(context);
    }

    public static MyCertView build(Context context) {
        MyCertView_ instance = new MyCertView_(context);
        instance.onFinishInflate();
        return instance;
    }
}
