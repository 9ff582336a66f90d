/*
 * Sets its text from a single flag each time bind is called, leaving visibility and style to the
 * layout: true shows subscription_locked, false subscription_free.
 */
package com.application.xeropan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.application.xeropan.R;

/**
 * Tells whether a lesson is free or needs Pro.
 */
public class SubscriptionStateTag extends TextView {

    public SubscriptionStateTag(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(boolean locked) {
        setText(locked ? R.string.subscription_locked : R.string.subscription_free);
    }
}
