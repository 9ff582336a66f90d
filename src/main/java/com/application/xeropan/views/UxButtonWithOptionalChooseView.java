/*
 * The main button with only the layout constructor, adding no behavior of its own.
 */
package com.application.xeropan.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The onboarding's main button.
 */
public class UxButtonWithOptionalChooseView extends UxMainButtonView {
    public UxButtonWithOptionalChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
