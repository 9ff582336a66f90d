/*
 * Makes a new I18nHelper_ on each call and binds it to the given context.
 */
package com.application.xeropan.utils;

import android.content.Context;

public final class I18nHelper_ extends I18nHelper {

    private I18nHelper_(Context context) {
        this.context = context;
    }

    public static I18nHelper_ getInstance_(Context context) {
        return new I18nHelper_(context);
    }
}
