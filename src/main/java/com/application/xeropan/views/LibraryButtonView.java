package com.application.xeropan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A button of the library tab that opens one part of the library.
 */
public class LibraryButtonView extends TextView {

    public LibraryButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
