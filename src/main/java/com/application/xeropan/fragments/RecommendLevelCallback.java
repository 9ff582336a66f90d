/*
 * A timer callback that, on completion, calls StartFragment.onTimerComplete with the level fixed
 * at construction, so each instance reports exactly one level.
 */
package com.application.xeropan.fragments;

import com.application.xeropan.utils.RunTask;

public final class RecommendLevelCallback implements RunTask.TimerCallback {
    private final StartFragment fragment;
    private final int level;

    public RecommendLevelCallback(StartFragment fragment, int level) {
        this.fragment = fragment;
        this.level = level;
    }

    @Override
    public final void complete() {
        fragment.onTimerComplete(level);
    }
}
