package com.application.xeropan.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a callback on the main thread after a delay.
 */
public class RunTask {

    public interface TimerCallback {
        void complete();
    }

    public static void startTask(int delayMillis, final TimerCallback callback) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.complete();
            }
        }, delayMillis);
    }
}
