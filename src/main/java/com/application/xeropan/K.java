package com.application.xeropan;

/**
 * Runnable that passes the int captured when it was created to the activity's c(int).
 */
public final /* synthetic */ class K implements Runnable {
    private final LessonListActivity arg$1;
    private final int arg$2;

    public K(LessonListActivity activityFragment, int i) {
        this.arg$1 = activityFragment;
        this.arg$2 = i;
    }

    @Override
    public final void run() {
        this.arg$1.c(this.arg$2);
    }
}
