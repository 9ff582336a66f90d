/*
 * A ViewPager that adds no behaviour of its own. The two-argument constructor lets layouts inflate
 * it.
 */
package com.application.xeropan.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class ScrollStateSwitcherViewPager extends ViewPager {

    public ScrollStateSwitcherViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
