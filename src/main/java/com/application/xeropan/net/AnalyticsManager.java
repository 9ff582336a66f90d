/*
 * Logs each tracked event at info level as its name followed by its category.
 */
package com.application.xeropan.net;

import android.util.Log;

import org.androidannotations.annotations.EBean;

/**
 * Records the app's events in the log.
 */
@EBean
public class AnalyticsManager {

    public enum CTAEvent {
        SETTINGS_CHANGED, CLASSROOM_JOIN;

        /**
         * The category is stored on the shared enum constant, so it persists across calls until it
         * is set again, and prints as null if it was never set.
         */
        private String category;

        public CTAEvent setCategory(String category) {
            this.category = category;
            return this;
        }

    }

    public void trackEvent(CTAEvent event) {
        Log.i("Analytics", event.name() + " " + event.category);
    }
}
