package com.application.xeropan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The reminder's days; tapping it turns the reminder on or off.
 */
public class DayPickerView extends TextView {

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchEnabled(boolean enabled) {
        setEnabled(enabled);
    }
}
