/*
 * Vertical list of text rows, one per skill showing its level, placed under an explanation that
 * starts hidden and that callers can toggle.
 */
package com.application.xeropan.profile.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.application.xeropan.R;

import org.androidannotations.annotations.EViewGroup;

import java.util.Map;

/**
 * The level of each skill, with a note on how XP raises them.
 */
@EViewGroup
public class SkillLevelsView extends LinearLayout {
    private final TextView explanation;

    public SkillLevelsView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        explanation = new TextView(context);
        explanation.setText(R.string.skill_xp_explanation);
        explanation.setVisibility(GONE);
        // The explanation is always child 0; bind keeps it and replaces only the rows after it.
        addView(explanation);
    }

    public void bind(Map<String, Integer> skillProgress, boolean isFriendProfile) {
        // Removes every child after the first, e.g. with 4 children it removes 3 views starting at
        // index 1.
        removeViews(1, getChildCount() - 1);
        // Rows appear in the map's iteration order.
        for (Map.Entry<String, Integer> skill : skillProgress.entrySet()) {
            TextView row = new TextView(getContext());
            row.setText(getContext().getString(R.string.skill_level, skill.getKey(), skill.getValue()));
            addView(row);
        }
    }

    public void setMyResultXpExplanationVisible(boolean visible) {
        explanation.setVisibility(visible ? VISIBLE : GONE);
    }
}
