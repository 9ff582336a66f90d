package com.application.xeropan;

/**
 * Runnable that calls the held activity's a() and keeps no other state.
 */
public final /* synthetic */ class J implements Runnable {
    private final LessonListActivity arg$1;

    public J(LessonListActivity activityFragment) {
        this.arg$1 = activityFragment;
    }

    @Override
    public final void run() {
        this.arg$1.a();
    }
}
