package com.application.xeropan;

/**
 * Runnable that passes the position captured when it was created to the activity's
 * showNextLessonTooltip(int).
 */
public final class NextLessonTooltipRunnable implements Runnable {
    private final LessonListActivity activity;
    private final int position;

    public NextLessonTooltipRunnable(LessonListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        this.activity.showNextLessonTooltip(this.position);
    }
}
