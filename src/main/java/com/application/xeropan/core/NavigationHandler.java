package com.application.xeropan.core;

public class NavigationHandler {

    /**
     * Runs when a navigation animation ends.
     */
    public interface Executor {
        void onEnd();
    }
}
