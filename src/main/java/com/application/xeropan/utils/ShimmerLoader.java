package com.application.xeropan.utils;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Shows the shimmer while loading; the hooks put the placeholders in and take them out.
 */
public abstract class ShimmerLoader {
    private final ShimmerFrameLayout shimmerLayout;

    public ShimmerLoader(ShimmerFrameLayout shimmerLayout) {
        this.shimmerLayout = shimmerLayout;
    }

    protected abstract void onLoading();

    protected abstract void onLoaded();

    public void startLoading() {
        shimmerLayout.showShimmer(true);
        onLoading();
    }

    /**
     * Also when the shimmer is already off, so that each load ends with onLoaded.
     */
    public void stopLoading() {
        shimmerLayout.hideShimmer();
        onLoaded();
    }
}
