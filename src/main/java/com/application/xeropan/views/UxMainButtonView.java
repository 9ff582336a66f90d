/*
 * Wraps a full-width Button in a frame and sets its text and click listener in one call.
 */
package com.application.xeropan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * The app's main call-to-action button.
 */
public class UxMainButtonView extends FrameLayout {
    private final Button button;

    public UxMainButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        button = new Button(context);
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void bind(String text, View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(listener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Keeps the frame and the button in step, unlike disableButton and resetButton, which
        // touch only the button.
        super.setEnabled(enabled);
        button.setEnabled(enabled);
    }

    public void disableButton(boolean disabled) {
        button.setEnabled(!disabled);
    }

    /**
     * Makes the button usable again after an action that it started.
     */
    public void resetButton() {
        // Turns the button back on even after disableButton(true) or setEnabled(false), leaving
        // the frame's own state as it was.
        button.setEnabled(true);
    }
}
