package com.application.xeropan;

import com.application.xeropan.interfaces.ProBannerVisibilityListener;

/**
 * Adapter that forwards each visibility change unchanged to the held activity's
 * onProBannerVisibilityChange(boolean).
 */
public final class ProBannerVisibilityHandler implements ProBannerVisibilityListener {
    private final LessonListActivity activity;

    public ProBannerVisibilityHandler(LessonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onVisibilityChange(boolean visible) {
        this.activity.onProBannerVisibilityChange(visible);
    }
}
