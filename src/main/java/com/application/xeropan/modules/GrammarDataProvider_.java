/*
 * Factory subclass; getInstance_ builds a new provider per call, so cached levels are not shared.
 */
package com.application.xeropan.modules;

import android.content.Context;

public final class GrammarDataProvider_ extends GrammarDataProvider {

    public static GrammarDataProvider_ getInstance_(Context context) {
        return new GrammarDataProvider_();
    }
}
