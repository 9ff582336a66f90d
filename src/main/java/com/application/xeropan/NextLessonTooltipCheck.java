package com.application.xeropan;

/**
 * Runnable that calls the held activity's showNextLessonTooltipIfNeeded() and keeps no other
 * state.
 */
public final class NextLessonTooltipCheck implements Runnable {
    private final LessonListActivity activity;

    public NextLessonTooltipCheck(LessonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.showNextLessonTooltipIfNeeded();
    }
}
