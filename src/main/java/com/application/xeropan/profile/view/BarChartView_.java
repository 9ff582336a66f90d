/*
 * Builder that constructs the view in code and then calls onFinishInflate on it itself before
 * returning it.
 */
package com.application.xeropan.profile.view;

import android.content.Context;

public final class BarChartView_ extends BarChartView {

    public BarChartView_(Context context) {
        super(context);
    }

    public static BarChartView build(Context context) {
        BarChartView_ instance = new BarChartView_(context);
        instance.onFinishInflate();
        return instance;
    }
}
