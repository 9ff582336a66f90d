package com.application.xeropan.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Shared view animations.
 */
public class AnimationHelper {
    private static final float BLOW_SCALE = 1.2f;

    /**
     * Shows the view, growing it into place from a larger, transparent state.
     */
    public static void alphaFadeInWithBlowAnimation(View view, int duration) {
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        view.setScaleX(BLOW_SCALE);
        view.setScaleY(BLOW_SCALE);
        view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(duration);
    }

    /**
     * Blows the view up while it fades, then hides it.
     */
    public static void alphaFadeOutWithBlowAnimation(final View view, int duration) {
        view.animate().cancel();
        view.animate().alpha(0f).scaleX(BLOW_SCALE).scaleY(BLOW_SCALE).setDuration(duration)
                .withEndAction(() -> view.setVisibility(View.GONE));
    }

    /**
     * Fades the view in from transparent, making it visible as the fade starts.
     */
    public static ObjectAnimator buildAlphaFadeInAnimation(final View view, int duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }
        });
        return animator;
    }
}
