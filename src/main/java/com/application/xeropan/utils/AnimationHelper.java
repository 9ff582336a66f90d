package com.application.xeropan.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.application.xeropan.core.NavigationHandler;

/**
 * Shared view animations.
 */
public class AnimationHelper {
    private static final float BLOW_SCALE = 1.2f;
    private static final int FADE_TIME = 300;

    /**
     * An animator that shows the view when it starts and fades it in.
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

    public static void alphaFadeInAnimation(View view) {
        buildAlphaFadeInAnimation(view, FADE_TIME).start();
    }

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
     * Slides the view in from where it stands to its place; executor (may be null) runs at the end.
     */
    public static void setForwardNavigationAnimation(View view, int duration, NavigationHandler.Executor executor) {
        setBackNavigationAnimation(view, duration, 0, executor);
    }

    /**
     * Slides the view from where it stands now to toX, whatever is set on it meanwhile.
     */
    public static void setBackNavigationAnimation(View view, int duration, int toX, final NavigationHandler.Executor executor) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, view.getTranslationX(), toX).setDuration(duration);
        if (executor != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    executor.onEnd();
                }
            });
        }
        animator.start();
    }
}
