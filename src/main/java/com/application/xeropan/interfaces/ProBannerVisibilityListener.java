/*
 * Single callback that is handed a boolean whenever the reported visibility changes.
 */
package com.application.xeropan.interfaces;

public interface ProBannerVisibilityListener {
    void onVisibilityChange(boolean visible);
}
