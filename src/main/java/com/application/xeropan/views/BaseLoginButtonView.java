/*
 * A frame holding a centred white label, styled for Facebook or Google sign-in. It takes a label
 * and click listener, and can be turned on and off with setEnabled.
 */
package com.application.xeropan.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.application.xeropan.R;

/**
 * A sign-in button in its provider's colour, grey while disabled.
 */
public class BaseLoginButtonView extends FrameLayout {

    public enum ButtonType {
        Facebook, Google
    }

    private final TextView label;

    public BaseLoginButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void bindButtonOnLoginRecommendation(ButtonType type, String text, OnClickListener listener) {
        // Any type other than Facebook gets the Google background.
        setBackgroundResource(type == ButtonType.Facebook ? R.drawable.login_facebook_button : R.drawable.login_google_button);
        label.setText(text);
        setOnClickListener(listener);
    }

    public void disable() {
        setEnabled(false);
    }

    public void enable() {
        setEnabled(true);
    }

    /**
     * Only re-enables the button; the text, background and listener stay as they were.
     */
    public void resetButton() {
        enable();
    }
}
