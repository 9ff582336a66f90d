/*
 * Animator listener that passes the ValueAnimator to the fragment on every animation frame, so the
 * fragment can update the shimmer margin for that frame.
 */
package com.application.xeropan.classroom.fragment;

import android.animation.ValueAnimator;

public final class MyClassRoomsAnimatorUpdateListener
        implements ValueAnimator.AnimatorUpdateListener {

    private final MyClassRoomsFragment fragment;

    public MyClassRoomsAnimatorUpdateListener(MyClassRoomsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        fragment.updateShimmerMargin(valueAnimator);
    }
}
