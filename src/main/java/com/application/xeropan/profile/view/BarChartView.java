/*
 * Horizontal row of equal-width bars anchored to the bottom, each scaled against the largest value
 * in the profile's weekly XP.
 */
package com.application.xeropan.profile.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.application.xeropan.R;
import com.application.xeropan.models.dto.ProfileDTO;

import org.androidannotations.annotations.EViewGroup;

/**
 * The XP of each of the last seven days as bars, today's last.
 */
@EViewGroup
public class BarChartView extends LinearLayout {

    public BarChartView(Context context) {
        super(context);
        setGravity(Gravity.BOTTOM);
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.bar_chart_height));
    }

    public void bind(ProfileDTO profile, boolean isFriendProfile) {
        // Clears the old bars so that rebinding replaces them instead of appending.
        removeAllViews();
        // Starting at 1 avoids a division by zero when every value is 0 or the list is empty.
        int max = 1;
        for (int xp : profile.getWeeklyXp()) {
            max = Math.max(max, xp);
        }
        for (int xp : profile.getWeeklyXp()) {
            View bar = new View(getContext());
            bar.setBackgroundResource(R.color.bar_chart_bar);
            // Height is chart height × xp / max in integer math, e.g. a 100 px chart with xp 30
            // and max 120 gives 25 px; zero width with weight 1 splits the width equally.
            LayoutParams params = new LayoutParams(0, getMinimumHeight() * xp / max, 1f);
            params.setMargins(2, 0, 2, 0);
            addView(bar, params);
        }
    }
}
