/*
 * Extends LibraryFragment to supply its services, bind its views and move selected methods onto a
 * background thread or the main thread. onCreate installs this instance's view-change notifier
 * while init_ fills the service fields and registers the fragment as a listener, then restores the
 * previous notifier. onCreateView inflates fragment_library only when the superclass returns no
 * view, and onViewCreated then fires onViewChanged, which looks up each view, attaches the
 * catalogue click handler and calls setupBase and init. onDestroyView nulls every view field, so
 * they point at no destroyed layout until the next onViewChanged.
 */
package com.application.xeropan.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.application.xeropan.R;
import com.application.xeropan.android.XeropanApplication_;
import com.application.xeropan.core.XAudioManager_;
import com.application.xeropan.models.dto.DailyLessonsDTO;
import com.application.xeropan.modules.LessonManager_;
import com.application.xeropan.modules.tooltip.TooltipManager_;
import com.application.xeropan.net.AnalyticsManager_;
import com.application.xeropan.net.WebServerService_;
import com.application.xeropan.shop.logic.SalesFlowManager_;
import com.application.xeropan.shop.view.ProBannerView;
import com.application.xeropan.utils.NotificationHelper_;
import com.application.xeropan.utils.UserActionManager_;
import com.application.xeropan.views.LibraryButtonView;
import com.application.xeropan.views.PulseLoadingView;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LibraryFragment_ extends LibraryFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Owned by this instance; it collects the listener registered during init_ and is fired once
     * per created view in onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view from onCreateView; internalFindViewById searches only this view, so every lookup
     * yields null while it is null.
     */
    private View contentView_;

    /**
     * Instances made through this builder are LibraryFragment_, so the wiring and thread routing
     * below apply to them.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Runs before super.onCreate, so LibraryFragment's onCreate already sees every service field
     * set; getActivity() must be non-null here, which holds once the fragment is attached.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = XeropanApplication_.getInstance();
        notificationHelper = NotificationHelper_.getInstance_(getActivity());
        userActionManager = UserActionManager_.getInstance_(getActivity());
        audioManager = XAudioManager_.getInstance_(getActivity());
        webServerService = WebServerService_.getInstance_(getActivity());
        tooltipManager = TooltipManager_.getInstance_(getActivity());
        salesFlowManager = SalesFlowManager_.getInstance_(getActivity());
        analyticsManager = AnalyticsManager_.getInstance_(getActivity());
        lessonManager = LessonManager_.getInstance_(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration inside init_ land on onViewChangedNotifier_; restoring
        // the previous notifier afterwards keeps later registrations elsewhere out of this
        // instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout the superclass returns takes precedence; the default layout is inflated with
        // attachToRoot false because the fragment manager adds the view to the container itself.
        contentView_ =
                super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_library, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        weeklyLessonRecycleView = null;
        expressionLearnerButton = null;
        teachBotButton = null;
        grammarButton = null;
        weeklyLessonsSectionTitle = null;
        fullCatalogueButton = null;
        fullCatalogueText = null;
        fullCatalogueIcon = null;
        fullCatalogueLoading = null;
        proBanner = null;
        notchContainer = null;
        buttonContainer = null;
        remainingTimeUntilBlockContainer = null;
        remainingTimeUntilBlock = null;
        timerProgressBar = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the layout leaves its field null; of these fields, only
        // fullCatalogueButton is null-checked before use.
        weeklyLessonRecycleView = (RecyclerView) hasViews.internalFindViewById(R.id.weeklyLessonRecycleView);
        expressionLearnerButton = (LibraryButtonView) hasViews.internalFindViewById(R.id.expressionLearnerButton);
        teachBotButton = (LibraryButtonView) hasViews.internalFindViewById(R.id.teachBotButton);
        grammarButton = (LibraryButtonView) hasViews.internalFindViewById(R.id.grammarButton);
        weeklyLessonsSectionTitle = (TextView) hasViews.internalFindViewById(R.id.weeklyLessonsSectionTitle);
        fullCatalogueButton = (LinearLayout) hasViews.internalFindViewById(R.id.fullCatalogueButton);
        fullCatalogueText = (TextView) hasViews.internalFindViewById(R.id.fullCatalogueText);
        fullCatalogueIcon = (ImageView) hasViews.internalFindViewById(R.id.fullCatalogueIcon);
        fullCatalogueLoading = (CircularProgressView) hasViews.internalFindViewById(R.id.fullCatalogueLoading);
        proBanner = (ProBannerView) hasViews.internalFindViewById(R.id.proBanner);
        notchContainer = (FrameLayout) hasViews.internalFindViewById(R.id.notchContainer);
        buttonContainer = (RelativeLayout) hasViews.internalFindViewById(R.id.buttonContainer);
        remainingTimeUntilBlockContainer = (CardView) hasViews.internalFindViewById(R.id.remainingTimeUntilBlockContainer);
        remainingTimeUntilBlock = (TextView) hasViews.internalFindViewById(R.id.remainingTimeUntilBlock);
        timerProgressBar = (CircularProgressView) hasViews.internalFindViewById(R.id.timerProgressBar);
        if (fullCatalogueButton != null) {
            fullCatalogueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fullCatalogueClick();
                }
            });
        }
        // setupBase and init run after all fields are bound and again each time the view is
        // recreated, because every onViewCreated reaches this method.
        setupBase();
        init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calling super first lets LibraryFragment see the view before the fields are bound and
        // setupBase and init run.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast to T is unchecked, so a wrong target type fails at the caller's assignment
        // rather than here.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    protected void addTimeInLessonsCallback() {
        // The superclass body is handed to UiThreadExecutor to run on the main thread with zero
        // delay, and the override returns without waiting for it.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LibraryFragment_.super.addTimeInLessonsCallback();
            }
        }, 0L);
    }

    @Override
    protected void fetchPage(final int page) {
        // The superclass body runs on BackgroundExecutor; any Throwable it throws goes to the
        // default uncaught-exception handler rather than staying inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    LibraryFragment_.super.fetchPage(page);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    protected void getDailyLessons() {
        // Same background routing as fetchPage; from this body, UI work can go through the
        // main-thread overrides such as updateDailyLessonAdapter.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    LibraryFragment_.super.getDailyLessons();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void hideFullScreenLoading(final PulseLoadingView.DoneCallback doneCallback, final boolean callbackOnEnd) {
        // Both arguments are captured and passed unchanged to the superclass call on the main
        // thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LibraryFragment_.super.hideFullScreenLoading(doneCallback, callbackOnEnd);
            }
        }, 0L);
    }

    @Override
    protected void hideRemainingTimeUntilBlockContainer() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LibraryFragment_.super.hideRemainingTimeUntilBlockContainer();
            }
        }, 0L);
    }

    @Override
    public void hideXLoading() {
        // Each hideXLoading overload is routed separately, so all three variants run their
        // superclass body on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LibraryFragment_.super.hideXLoading();
            }
        }, 0L);
    }

    @Override
    public void hideXLoading(final PulseLoadingView.DoneCallback doneCallback) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LibraryFragment_.super.hideXLoading(doneCallback);
            }
        }, 0L);
    }

    @Override
    public void hideXLoading(final PulseLoadingView.DoneCallback doneCallback, final boolean callbackOnEnd) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LibraryFragment_.super.hideXLoading(doneCallback, callbackOnEnd);
            }
        }, 0L);
    }

    @Override
    void reFetchLesson(final int lessonId) {
        // Package-private override with the same background routing; lessonId is captured as a
        // final copy when the task is built.
        BackgroundExecutor.Task task;
        task = new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    LibraryFragment_.super.reFetchLesson(lessonId);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        };
        BackgroundExecutor.execute(task);
    }

    @Override
    public void refreshDailyLessons(final boolean forceRefresh) {
        // forceRefresh is captured and passed to the superclass on a background thread; errors go
        // to the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    LibraryFragment_.super.refreshDailyLessons(forceRefresh);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void showFullScreenLoading(final int duration, final float alpha) {
        // Both show-loading variants here, like the hide ones, are posted to the main thread, so
        // callers on background threads can use them.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LibraryFragment_.super.showFullScreenLoading(duration, alpha);
            }
        }, 0L);
    }

    @Override
    public void showXLoading(final int totalSeconds) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LibraryFragment_.super.showXLoading(totalSeconds);
            }
        }, 0L);
    }

    @Override
    public void showXLoading(final int totalSeconds, final float alpha) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LibraryFragment_.super.showXLoading(totalSeconds, alpha);
            }
        }, 0L);
    }

    @Override
    protected void updateDailyLessonAdapter(final DailyLessonsDTO dailyLessons) {
        // The DTO is read only later on the main thread, so the caller should not change it after
        // this call returns.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LibraryFragment_.super.updateDailyLessonAdapter(dailyLessons);
            }
        }, 0L);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, LibraryFragment> {

        @Override
        public LibraryFragment build() {
            // args is the bundle collected by FragmentBuilder; it becomes the fragment's arguments
            // before the fragment is returned.
            LibraryFragment_ fragment_ = new LibraryFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
