/*
 * View helpers: screen width, whether animations run, the height of a display cutout, image
 * loading through Universal Image Loader, and lighting the three result stars. The stars are
 * animated with AnimationHelper.
 */
package com.application.xeropan.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class UiUtils {
    /**
     * Time in milliseconds for a loaded image to fade in.
     */
    private static final int FADE_TIME = 300;
    /**
     * Time in milliseconds for each newly lit star's grow-in.
     */
    private static final int STAR_TIME = 600;

    public enum ImageOption {
        NO_FADE, DEFAULT
    }

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * False when the device's animator duration scale is off.
     */
    public static boolean isAnimationEnabled(Context context) {
        // If the setting is missing, the default of 1 counts as enabled; only a scale of exactly 0
        // gives false.
        return Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f;
    }

    public static boolean hasNotch(Activity activity) {
        return getNotchHeight(activity) > 0;
    }

    public static int getNotchHeight(Activity activity) {
        // Cutout insets exist only from API 28 (Android P), so older devices report 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return 0;
        }
        // The root insets are null until the decor view is attached, and the cutout is null on
        // screens without one; both cases give 0.
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    public static void displayImage(String url, ImageView imageView, ImageOption option) {
        displayImage(url, imageView, null, option);
    }

    /**
     * Loads the image into the view, fading it in unless the option says NO_FADE.
     */
    public static void displayImage(String url, ImageView imageView, ImageLoadingListener listener, ImageOption option) {
        ImageLoader loader = ImageLoader.getInstance();
        // Sets up the shared loader on first use, with a default configuration built on the
        // application context.
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(imageView.getContext().getApplicationContext()));
        }
        // Images are cached both in memory and on disk. Only NO_FADE skips the fade, so DEFAULT,
        // and also null, fade in.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .displayer(option == ImageOption.NO_FADE ? new SimpleBitmapDisplayer() : new FadeInBitmapDisplayer(FADE_TIME))
                .build();
        loader.displayImage(url, imageView, options, listener);
    }

    /**
     * Lights the stars up to the best result; with animate, the lit ones grow into place.
     */
    public static void setupStars(Context context, ImageView star1, ImageView star2, ImageView star3, int best, boolean animate) {
        // Example: with best 2 and animate on, old is 0, so stars one and two grow in. With
        // animate off, old equals best and nothing animates.
        updateStars(context, star1, star2, star3, animate ? 0 : best, best);
    }

    /**
     * Lights the stars of the old result, then grows in those that the best result adds.
     */
    public static void updateStars(Context context, ImageView star1, ImageView star2, ImageView star3, int old, int best) {
        ImageView[] stars = {star1, star2, star3};
        for (int i = 0; i < stars.length; i++) {
            // Lights the first best stars. A best of 0 lights none, and anything above 3 lights
            // all three.
            stars[i].setActivated(i < best);
            // Example: with old 1 and best 3, star one is lit at once and stars two and three grow
            // in.
            if (i >= old && i < best) {
                AnimationHelper.alphaFadeInWithBlowAnimation(stars[i], STAR_TIME);
            }
        }
    }
}
