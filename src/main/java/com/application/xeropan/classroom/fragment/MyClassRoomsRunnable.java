/*
 * Runnable that asks the fragment to show its shimmer container when run. It holds no other state.
 */
package com.application.xeropan.classroom.fragment;

public final class MyClassRoomsRunnable
        implements Runnable {

    private final MyClassRoomsFragment fragment;

    public MyClassRoomsRunnable(MyClassRoomsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.showShimmerContainer();
    }
}
