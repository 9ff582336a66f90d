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
     * Ends the load that the shimmer shows with onLoaded; a load without the shimmer adds to what is shown.
     */
    public void stopLoading() {
        boolean loading = shimmerLayout.isShimmerVisible();
        shimmerLayout.hideShimmer();
        if (loading) {
            onLoaded();
        }
    }
}
