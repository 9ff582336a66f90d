/*
 * Holds only a callback for when the bottom is reached.
 */
package com.application.xeropan.views;

public class ObservableScrollView {

    public interface OnBottomReachedListener {
        void onBottomReached();
    }
}
