package com.application.xeropan;

import com.application.xeropan.modules.tooltip.TooltipListener;

/**
 * Captures a position when created and passes it to the activity's
 * onNextLessonTooltipConfirmed(int) when the OK button is clicked.
 */
public final class NextLessonTooltipListener implements TooltipListener {
    private final LessonListActivity activity;
    private final int position;

    public NextLessonTooltipListener(LessonListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void okButtonClicked() {
        this.activity.onNextLessonTooltipConfirmed(this.position);
    }
}
