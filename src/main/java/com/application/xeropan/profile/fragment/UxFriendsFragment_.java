/*
 * Subclass that does the wiring the annotations in UxFriendsFragment ask for. It inflates the
 * layout, reads the fragment arguments, looks up the singletons and views, then calls setupBase()
 * and init(). Each @Background method is re-run as a BackgroundExecutor task and each @UiThread
 * method is posted through UiThreadExecutor, both calling the parent's version. builder() creates
 * an instance with its argument bundle set.
 */
package com.application.xeropan.profile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.xeropan.R;
import com.application.xeropan.android.XeropanApplication_;
import com.application.xeropan.core.XAudioManager_;
import com.application.xeropan.models.dto.InAppNotificationsWrapperDTO;
import com.application.xeropan.net.WebServerService_;
import com.application.xeropan.utils.NotificationHelper_;
import com.application.xeropan.utils.UserActionManager_;
import com.application.xeropan.views.PulseLoadingView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Implements OnViewChangedListener so onViewChanged receives the views once the content view
 * exists.
 */
public final class UxFriendsFragment_
    extends UxFriendsFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Argument keys shared by the builder setters and injectFragmentArguments_.
     */
    public final static String FROM_FRIENDS_ACTIVITIES_ACTIVITY_ARG = "fromFriendsActivitiesActivity";
    public final static String HAS_HEADER_ARG = "hasHeader";
    /**
     * Root view searched by internalFindViewById. Before onCreateView and after onDestroyView it
     * is null, and lookups return null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Keeps the parent's view if it returns one, else inflates fragment_ux_friends without
     * attaching it, since the fragment manager adds it to the container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_ux_friends, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying here triggers onViewChanged, so the views are found and init() runs right
        // after the view is created.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is made current while init_ registers the listener, then the
        // previous one is restored, so registration targets this notifier only.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Sets the arguments, the application and the helper singletons before super.onCreate runs, so
     * parent lifecycle code already sees them.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        app = XeropanApplication_.getInstance();
        notificationHelper = NotificationHelper_.getInstance_(getActivity());
        userActionManager = UserActionManager_.getInstance_(getActivity());
        audioManager = XAudioManager_.getInstance_(getActivity());
        webServerService = WebServerService_.getInstance_(getActivity());
        webServerService = WebServerService_.getInstance_(getActivity());
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // Only keys present in the bundle overwrite fields, so a missing argument keeps its field
        // default: hasHeader true, fromFriendsActivitiesActivity false.
        if (args != null) {
            if (args.containsKey(FROM_FRIENDS_ACTIVITIES_ACTIVITY_ARG)) {
                fromFriendsActivitiesActivity = args.getBoolean(FROM_FRIENDS_ACTIVITIES_ACTIVITY_ARG);
            }
            if (args.containsKey(HAS_HEADER_ARG)) {
                hasHeader = args.getBoolean(HAS_HEADER_ARG);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references releases the destroyed view tree; the next onViewChanged
        // sets them again.
        contentView_ = null;
        recyclerViewShimmerLayout = null;
        friendRecyclerView = null;
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    /**
     * Finds both views by id, then runs setupBase() before init(), so the base fragment is set up
     * before the adapter is built.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerViewShimmerLayout = hasViews.internalFindViewById(R.id.recyclerViewShimmerLayout);
        friendRecyclerView = hasViews.internalFindViewById(R.id.friendRecyclerView);
        setupBase();
        init();
    }

    /**
     * Posts the parent's refresh to the main thread with no delay, so this call returns before the
     * refresh runs.
     */
    @Override
    public void refreshNotifications() {
         UiThreadExecutor.runTask("", new Runnable() {


             @Override
             public void run() {
                 UxFriendsFragment_.super.refreshNotifications();
             }
         }, 0L);
    }

    /**
     * This and the other show and hide loading overrides post the parent's call to the UI thread
     * in the same way.
     */
    @Override
    public void hideXLoading(final PulseLoadingView.DoneCallback doneCallback) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                UxFriendsFragment_.super.hideXLoading(doneCallback);
            }
        }, 0L);
    }

    /**
     * Runs the parent's request as a BackgroundExecutor task. Any Throwable goes to the default
     * uncaught exception handler.
     */
    @Override
    public void loadMoreNotifications() {
         BackgroundExecutor.Task task = new BackgroundExecutor.Task("", 0L, "") {
            public void execute() {
                try {
                    UxFriendsFragment_.super.loadMoreNotifications();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
;  
         BackgroundExecutor.execute(task);
    }

    @Override
    public void hideXLoading(final PulseLoadingView.DoneCallback doneCallback, final boolean hideEvenLoaderIsNotShowed) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                UxFriendsFragment_.super.hideXLoading(doneCallback, hideEvenLoaderIsNotShowed);
            }
        }, 0L);
    }

    /**
     * Same background pattern. The task captures the final parameters, so the page index is fixed
     * at call time, not when the task runs.
     */
    @Override
    public void getInAppNotifications(final int currentPage, final boolean cleanAdapter) {
         BackgroundExecutor.Task task = new BackgroundExecutor.Task("", 0L, "") {
            public void execute() {
                try {
                    UxFriendsFragment_.super.getInAppNotifications(currentPage, cleanAdapter);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
;  
         BackgroundExecutor.execute(task);
    }

    /**
     * Posts page handling to the UI thread, since the web service callback may call it off the
     * main thread.
     */
    @Override
    protected void initInAppNotifications(final InAppNotificationsWrapperDTO notificationsWrapperDTO, final boolean refreshAdapter) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                UxFriendsFragment_.super.initInAppNotifications(notificationsWrapperDTO, refreshAdapter);
            }
        }, 0L);
    }

    @Override
    public void hideFullScreenLoading(final PulseLoadingView.DoneCallback doneCallback, final boolean hideEvenLoaderIsNotShowed) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                UxFriendsFragment_.super.hideFullScreenLoading(doneCallback, hideEvenLoaderIsNotShowed);
            }
        }, 0L);
    }

    @Override
    public void hideXLoading() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                UxFriendsFragment_.super.hideXLoading();
            }
        }, 0L);
    }

    @Override
    public void showFullScreenLoading(final int durationMs, final float aplha) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                UxFriendsFragment_.super.showFullScreenLoading(durationMs, aplha);
            }
        }, 0L);
    }

    @Override
    public void showXLoading(final int durationMs, final float aplha) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                UxFriendsFragment_.super.showXLoading(durationMs, aplha);
            }
        }, 0L);
    }

    @Override
    public void showXLoading(final int durationMs) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                UxFriendsFragment_.super.showXLoading(durationMs);
            }
        }, 0L);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, UxFriendsFragment>
    {


        /**
         * Creates the subclass, so the wiring above applies, and attaches the collected arguments.
         */
        @Override
        public UxFriendsFragment build() {
            UxFriendsFragment_ fragment_ = new UxFriendsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter stores a boolean under the key injectFragmentArguments_ reads and returns
         * the builder for chaining.
         */
        public FragmentBuilder_ fromFriendsActivitiesActivity(boolean fromFriendsActivitiesActivity) {
            args.putBoolean(FROM_FRIENDS_ACTIVITIES_ACTIVITY_ARG, fromFriendsActivitiesActivity);
            return this;
        }

        public FragmentBuilder_ hasHeader(boolean hasHeader) {
            args.putBoolean(HAS_HEADER_ARG, hasHeader);
            return this;
        }

    }

}
