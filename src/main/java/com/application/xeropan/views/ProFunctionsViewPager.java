/*
 * A ViewPager that can only be made with layout attributes, adding no behavior of its own.
 */
package com.application.xeropan.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the pro offer.
 */
public class ProFunctionsViewPager extends ViewPager {
    public ProFunctionsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
