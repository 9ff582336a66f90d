/*
 * getInstance_ ignores the context and returns a new ErrorDialogHelper_ on every call.
 */
package com.application.xeropan.utils;

import android.content.Context;

public final class ErrorDialogHelper_ extends ErrorDialogHelper {

    public static ErrorDialogHelper_ getInstance_(Context context) {
        return new ErrorDialogHelper_();
    }
}
