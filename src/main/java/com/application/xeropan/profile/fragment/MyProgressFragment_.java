/*
 * Subclass of MyProgressFragment that supplies the annotation-driven behaviour. It injects the
 * application and service beans in onCreate and inflates the layout. After onViewCreated it looks
 * up the annotated views, then calls setupBase and init. bind and the loading show and hide
 * methods are handed to the UI thread, and getCertInfo runs on a background executor. View
 * references are cleared in onDestroyView, and instances come from the nested builder, which
 * passes its arguments bundle on.
 */
package com.application.xeropan.profile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.application.xeropan.R;
import com.application.xeropan.android.XeropanApplication_;
import com.application.xeropan.core.XAudioManager_;
import com.application.xeropan.models.dto.ProfileDTO;
import com.application.xeropan.net.WebServerService_;
import com.application.xeropan.profile.view.MyResultsView;
import com.application.xeropan.shop.logic.SalesFlowManager_;
import com.application.xeropan.utils.NotificationHelper_;
import com.application.xeropan.utils.UserActionManager_;
import com.application.xeropan.views.PulseLoadingView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyProgressFragment_
    extends MyProgressFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    /**
     * Per-instance notifier; the listener registered during init_ attaches to it and is told once
     * the view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Entry point for creating this fragment with an arguments bundle.
     */
    public static MyProgressFragment_.FragmentBuilder_ builder() {
        return new MyProgressFragment_.FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so the registration in init_ lands on it, then puts
        // the previous notifier back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses a view from the superclass if it returns one; otherwise it inflates
        // fragment_myprogress without attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_myprogress, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies listeners only after the superclass onViewCreated has copied the parent's
        // friend flag, so onViewChanged and init see the right value.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Registers this fragment for view-changed callbacks, then fills the injected fields: the
     * application instance, and singleton beans obtained with the host activity as context.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = XeropanApplication_.getInstance();
        app = XeropanApplication_.getInstance();
        notificationHelper = NotificationHelper_.getInstance_(getActivity());
        userActionManager = UserActionManager_.getInstance_(getActivity());
        audioManager = XAudioManager_.getInstance_(getActivity());
        webServerService = WebServerService_.getInstance_(getActivity());
        salesFlowManager = SalesFlowManager_.getInstance_(getActivity());
        webServerService = WebServerService_.getInstance_(getActivity());
    }

    @Override
    public void onDestroyView() {
        // Drops every view reference so none of them keeps the destroyed hierarchy; the superclass
        // call clears the child views first.
        super.onDestroyView();
        contentView_ = null;
        root = null;
        myResultContainer = null;
        profileContainer = null;
        myResultView = null;
        skillLevelsContainer = null;
        barChartContainer = null;
        myCertContainer = null;
        currentLevelContainer = null;
        friendProfileSeparator = null;
        profileFriendGap = null;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, which leaves the bound view
        // fields null.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        root = ((LinearLayout) hasViews.internalFindViewById(R.id.root));
        myResultContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.myResultContainer));
        profileContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.profileContainer));
        myResultView = ((MyResultsView) hasViews.internalFindViewById(R.id.myResultView));
        skillLevelsContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.skillLevelsContainer));
        barChartContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.barChartContainer));
        myCertContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.myCertContainer));
        currentLevelContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.currentLevelContainer));
        friendProfileSeparator = hasViews.internalFindViewById(R.id.friendProfileSeparator);
        profileFriendGap = hasViews.internalFindViewById(R.id.profileFriendGap);
        setupBase();
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MyProgressFragment_.FragmentBuilder_, MyProgressFragment>
    {


        /**
         * Creates the concrete subclass so the wiring above applies, and attaches the builder's
         * arguments.
         */
        @Override
        public MyProgressFragment build() {
            MyProgressFragment_ fragment_ = new MyProgressFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    @Override
    public void bind(final ProfileDTO profile) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MyProgressFragment_.super.bind(profile);
            }
        }, 0);
    }

    @Override
    public void getCertInfo() {
        BackgroundExecutor.Task task = new BackgroundExecutor.Task("", 0, ""){


            @Override
            public void execute() {
                try {
                    MyProgressFragment_.super.getCertInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        };
        BackgroundExecutor.execute(task);
    }

    @Override
    public void hideFullScreenLoading(final PulseLoadingView.DoneCallback callback, final boolean hideSiblings) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MyProgressFragment_.super.hideFullScreenLoading(callback, hideSiblings);
            }
        }, 0);
    }

    @Override
    public void hideXLoading() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MyProgressFragment_.super.hideXLoading();
            }
        }, 0);
    }

    @Override
    public void hideXLoading(final PulseLoadingView.DoneCallback callback) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MyProgressFragment_.super.hideXLoading(callback);
            }
        }, 0);
    }

    @Override
    public void hideXLoading(final PulseLoadingView.DoneCallback callback, final boolean hideSiblings) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MyProgressFragment_.super.hideXLoading(callback, hideSiblings);
            }
        }, 0);
    }

    @Override
    public void showFullScreenLoading(final int delay, final float transparency) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MyProgressFragment_.super.showFullScreenLoading(delay, transparency);
            }
        }, 0);
    }

    @Override
    public void showXLoading(final int delay) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MyProgressFragment_.super.showXLoading(delay);
            }
        }, 0);
    }

    @Override
    public void showXLoading(final int delay, final float transparency) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MyProgressFragment_.super.showXLoading(delay, transparency);
            }
        }, 0);
    }

}
