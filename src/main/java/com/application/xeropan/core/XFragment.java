/*
 * Base fragment with injected services and loading-overlay methods that forward to the host
 * XActivity. Every loading call goes through getXActivity and does nothing while the fragment has
 * no activity. The overlay therefore belongs to the activity and is shared by all of its
 * fragments.
 */
package com.application.xeropan.core;

import androidx.fragment.app.Fragment;

import com.application.xeropan.android.XeropanApplication;
import com.application.xeropan.net.WebServerService;
import com.application.xeropan.utils.NotificationHelper;
import com.application.xeropan.utils.UserActionManager;
import com.application.xeropan.views.PulseLoadingView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

/**
 * Base of the app's fragments: the injected services and the host activity's loading overlay.
 */
@EFragment
public abstract class XFragment extends Fragment {

    @App
    protected XeropanApplication app;
    @Bean
    protected NotificationHelper notificationHelper;
    @Bean
    protected UserActionManager userActionManager;
    @Bean
    protected XAudioManager audioManager;
    @Bean
    protected WebServerService webServerService;

    /**
     * Runs after the views are bound, before the fragment's own setup.
     */
    @AfterViews
    protected void setupBase() {
    }

    public XActivity getXActivity() {
        // Throws ClassCastException if the host is not an XActivity, and returns null while the
        // fragment is detached.
        return (XActivity) getActivity();
    }

    public void showXLoading(int fadeInTime) {
        // Defaults to full opacity, so showXLoading(300) fades the overlay to alpha 1 over 300 ms.
        showXLoading(fadeInTime, 1f);
    }

    public void showXLoading(int fadeInTime, float alpha) {
        showFullScreenLoading(fadeInTime, alpha);
    }

    public void hideXLoading() {
        // Passes immediately as true, so the overlay is removed at once with no fade.
        hideXLoading(null, true);
    }

    public void hideXLoading(PulseLoadingView.DoneCallback doneCallback) {
        // Fades out over the activity's FADE_TIME before doneCallback runs; while the fragment is
        // detached, doneCallback is not called at all.
        hideXLoading(doneCallback, false);
    }

    public void hideXLoading(PulseLoadingView.DoneCallback doneCallback, boolean immediately) {
        if (getXActivity() != null) {
            getXActivity().hideXLoading(doneCallback, immediately);
        }
    }

    public void showFullScreenLoading(int fadeInTime, float alpha) {
        if (getXActivity() != null) {
            getXActivity().showFullScreenLoading(fadeInTime, alpha);
        }
    }

    public void hideFullScreenLoading(PulseLoadingView.DoneCallback doneCallback, boolean immediately) {
        hideXLoading(doneCallback, immediately);
    }
}
