package com.application.xeropan;

import com.application.xeropan.interfaces.ProBannerVisibilityListener;

/**
 * Adapter that forwards each visibility change unchanged to the held activity's a(boolean).
 */
public final /* synthetic */ class H implements ProBannerVisibilityListener {
    private final LessonListActivity arg$1;

    public H(LessonListActivity activityFragment) {
        this.arg$1 = activityFragment;
    }

    @Override
    public final void onVisibilityChange(boolean z) {
        this.arg$1.a(z);
    }
}
