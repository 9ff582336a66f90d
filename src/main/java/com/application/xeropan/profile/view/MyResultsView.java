/*
 * Fills its XP and lesson-count text views from a profile and hides its shimmer child.
 */
package com.application.xeropan.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.application.xeropan.R;
import com.application.xeropan.models.dto.ProfileDTO;

/**
 * The user's XP and completed lessons, under a shimmer until they arrive.
 */
public class MyResultsView extends LinearLayout {

    public MyResultsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Children are looked up on every bind, so the layout must contain resultXp and resultLessons;
     * the completed-lesson count both picks the plural form and fills its placeholder.
     */
    public void bindItemsWithValues(ProfileDTO profile) {
        ((TextView) findViewById(R.id.resultXp)).setText(getContext().getString(R.string.result_xp, profile.getXp()));
        ((TextView) findViewById(R.id.resultLessons)).setText(getResources().getQuantityString(R.plurals.result_lessons, profile.getCompletedLessons(), profile.getCompletedLessons()));
    }

    /**
     * GONE rather than INVISIBLE, so the shimmer no longer takes up space.
     */
    public void hideShimmerContainer() {
        findViewById(R.id.resultsShimmer).setVisibility(GONE);
    }
}
