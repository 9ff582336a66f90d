/*
 * Subclass of GrammarActivity that fills in its dependencies, intent extras, saved state and view
 * references, and moves selected methods onto a background thread or the main thread. In onCreate,
 * init_ fills the dependency fields and registers this activity with a notifier installed only for
 * the duration of creation. The later setContentView fires that notifier, so onViewChanged binds
 * views and fragments and then calls setupBase and init. Overridden fetch and network methods run
 * the superclass body through BackgroundExecutor, while fill, show and hide methods run it through
 * UiThreadExecutor. IntentBuilder_ writes extras under the same keys that injectExtras_ reads
 * back.
 */
package com.application.xeropan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.application.xeropan.android.XeropanApplication_;
import com.application.xeropan.classroom.net.ClassRoomChatWebServerService_;
import com.application.xeropan.classroom.net.ClassRoomWebServerService_;
import com.application.xeropan.core.XAudioManager_;
import com.application.xeropan.fragments.GrammarListFragment;
import com.application.xeropan.fragments.TitleBar;
import com.application.xeropan.models.dto.GrammarsDTO;
import com.application.xeropan.models.dto.LessonDTO;
import com.application.xeropan.models.dto.NotificationDTO;
import com.application.xeropan.models.dto.OptionsDTO;
import com.application.xeropan.models.dto.ProfileDTO;
import com.application.xeropan.modules.GrammarDataProvider_;
import com.application.xeropan.modules.LessonManager_;
import com.application.xeropan.modules.tooltip.TooltipManager_;
import com.application.xeropan.net.WebServerService_;
import com.application.xeropan.tests.view.GrammarSearchEmptyView;
import com.application.xeropan.utils.ErrorDialogHelper_;
import com.application.xeropan.utils.NotificationHelper_;
import com.application.xeropan.utils.ScrollStateSwitcherViewPager;
import com.application.xeropan.utils.UserActionManager_;
import com.application.xeropan.views.PulseLoadingView;
import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import retrofit.Callback;

public final class GrammarActivity_ extends GrammarActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Each key links IntentBuilder_, which writes the value, with injectExtras_, which reads it
     * into a field, so renaming one string breaks that value on both sides.
     */
    public static final String CHAT_PUSH_ID_EXTRA = "chat_push_id_key";
    public static final String LEVEL_EXTRA = "level";
    public static final String NOTCH_HEIGHT_EXTRA = "notchHeight";
    public static final String NOTIFICATION_ID_FROM_PUSH_EXTRA = "notificationIdFromPush";
    public static final String PUSH_NOTIFICATION_ID_EXTRA = "notification_id_key";
    /**
     * Holds the listeners registered during onCreate (this activity among them) and tells them the
     * content view has changed each time setContentView runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Gives onViewChanged typed view lookup through HasViews. The cast is unchecked, so a wrong
     * type only fails at the caller's own cast.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * Runs before super.onCreate, so the superclass creation code already sees every dependency
     * field set. Extras are injected before the saved state is restored, and each touches separate
     * fields.
     */
    private void init_(Bundle savedInstanceState) {
        // The static registration goes to whichever notifier is installed at that moment, which is
        // onViewChangedNotifier_ because onCreate swapped it in first.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = XeropanApplication_.getInstance();
        notificationHelper = NotificationHelper_.getInstance_(this);
        userActionManager = UserActionManager_.getInstance_(this);
        audioManager = XAudioManager_.getInstance_(this);
        webServerService = WebServerService_.getInstance_(this);
        classRoomWebServerService = ClassRoomWebServerService_.getInstance_(this);
        classRoomChatService = ClassRoomChatWebServerService_.getInstance_(this);
        errorDialogHelper = ErrorDialogHelper_.getInstance_(this);
        lessonManager = LessonManager_.getInstance_(this);
        tooltipManager = TooltipManager_.getInstance_(this);
        grammarDataProvider = GrammarDataProvider_.getInstance_(this);
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    /**
     * Each overload returns a builder for launching this activity. The fragment overloads remember
     * the fragment so that startForResult delivers the result to it and not to its activity.
     */
    public static GrammarActivity_.IntentBuilder_ intent(Context context) {
        return new GrammarActivity_.IntentBuilder_(context);
    }

    public static GrammarActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new GrammarActivity_.IntentBuilder_(fragment);
    }

    public static GrammarActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new GrammarActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap covers only init_ and super.onCreate. Putting the previous notifier back
        // afterwards leaves registrations made later on whatever notifier was installed before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate has returned, so onViewChanged, and with it
        // setupBase and init, runs only after the superclass creation code.
        setContentView(R.layout.activity_grammar);
    }

    /**
     * Every setContentView overload notifies after inflating, so views are bound whichever
     * overload is used. Calling one again rebinds the fields and runs setupBase and init again.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Searches the support FragmentManager and returns null when no fragment has that id.
     */
    private Fragment findSupportFragmentById(int id) {
        return getSupportFragmentManager().findFragmentById(id);
    }

    /**
     * A replacement intent is read again at once. Keys missing from the new intent leave the
     * earlier field values in place, because injectExtras_ never clears a field.
     */
    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        injectExtras_();
    }

    /**
     * A field is set only when its key is present, and a missing extras bundle changes nothing.
     * For example, an intent holding only "level" = 3 sets level to 3 and leaves notchHeight at
     * whatever it held before.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(NOTIFICATION_ID_FROM_PUSH_EXTRA)) {
                notificationIdFromPush = extras_.getInt(NOTIFICATION_ID_FROM_PUSH_EXTRA);
            }
            if (extras_.containsKey(NOTCH_HEIGHT_EXTRA)) {
                notchHeight = extras_.getInt(NOTCH_HEIGHT_EXTRA);
            }
            if (extras_.containsKey(PUSH_NOTIFICATION_ID_EXTRA)) {
                pushNotificationId = extras_.getInt(PUSH_NOTIFICATION_ID_EXTRA);
            }
            if (extras_.containsKey(CHAT_PUSH_ID_EXTRA)) {
                chatPushId = extras_.getInt(CHAT_PUSH_ID_EXTRA);
            }
            if (extras_.containsKey(LEVEL_EXTRA)) {
                level = extras_.getInt(LEVEL_EXTRA);
            }
        }
    }

    /**
     * Only these two fields survive recreation, and restoreSavedInstanceState_ reads them back
     * under the same key strings.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putBoolean("cameraLaunched", cameraLaunched);
        savedInstanceState.putString("currentPhotoPath", currentPhotoPath);
    }

    /**
     * The bundle is null on first creation, so both camera fields keep their initial values. A
     * missing path key reads back as null.
     */
    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        cameraLaunched = savedInstanceState.getBoolean("cameraLaunched");
        currentPhotoPath = savedInstanceState.getString("currentPhotoPath");
    }

    /**
     * Every view and fragment field is assigned before setupBase and init run, so both can use
     * them. An id absent from the layout leaves its field null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        root = ((RelativeLayout) hasViews.internalFindViewById(R.id.root));
        shopContainer = ((RelativeLayout) hasViews.internalFindViewById(R.id.shopContainer));
        tooltipContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.tooltipContainer));
        viewPager = ((ScrollStateSwitcherViewPager) hasViews.internalFindViewById(R.id.viewPager));
        smartTabLayout = ((SmartTabLayout) hasViews.internalFindViewById(R.id.smartTabLayout));
        appBarLayout = ((AppBarLayout) hasViews.internalFindViewById(R.id.appBarLayout));
        multiPageLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.multiPageLayout));
        singlePageLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.singlePageLayout));
        searchResultContainer = ((RelativeLayout) hasViews.internalFindViewById(R.id.searchResultContainer));
        searchEmptyView = ((GrammarSearchEmptyView) hasViews.internalFindViewById(R.id.searchEmptyView));
        titleBarContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.titleBarContainer));
        titleBar = ((TitleBar) findSupportFragmentById(R.id.titleBar));
        searchResultsFragment = ((GrammarListFragment) findSupportFragmentById(R.id.searchResultsFragment));
        setupBase();
        init();
    }

    /**
     * Hands the superclass body to UiThreadExecutor with no delay. A background task can therefore
     * call this method while the view work still happens on the main thread.
     */
    @Override
    public void checkNotifications() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                GrammarActivity_.super.checkNotifications();
            }
        }, 0);
    }

    /**
     * Starts the superclass body on BackgroundExecutor and returns at once, so callers get no
     * result from it. Any Throwable is handed to the default uncaught-exception handler and is not
     * lost inside the executor. The same pattern is used by the other background overrides below.
     */
    @Override
    void fetchSearchResults(final boolean reload) {
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    GrammarActivity_.super.fetchSearchResults(reload);
                } catch (Throwable e) {
                    // Reporting through the default handler means a failure in the background body
                    // surfaces just as an uncaught exception on that thread would.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        };
        BackgroundExecutor.execute(task_);
    }

    /**
     * Runs off the main thread, and the callback alone reports the outcome. The key, value and
     * callback are captured as final for the task.
     */
    @Override
    public void setOption(final String key, final int value, final Callback<OptionsDTO> callback) {
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    GrammarActivity_.super.setOption(key, value, callback);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        };
        BackgroundExecutor.execute(task_);
    }

    /**
     * Same as the int overload, but for a string value. Both share the empty task id and serial.
     */
    @Override
    public void setOption(final String key, final String value, final Callback<OptionsDTO> callback) {
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    GrammarActivity_.super.setOption(key, value, callback);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        };
        BackgroundExecutor.execute(task_);
    }

    /**
     * Runs the superclass body on the main thread, so a background task can call it directly. The
     * list reference is captured as it is, so changes made to it before the runnable executes are
     * visible there.
     */
    @Override
    void fillSearchResult(final List<LessonDTO> list) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                GrammarActivity_.super.fillSearchResult(list);
            }
        }, 0);
    }

    /**
     * Runs the superclass body off the main thread with the same exception forwarding. Whatever
     * view updates follow need a main-thread method such as fillSkeleton.
     */
    @Override
    void fetchSkeleton() {
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    GrammarActivity_.super.fetchSkeleton();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        };
        BackgroundExecutor.execute(task_);
    }

    /**
     * Runs off the main thread, and callers learn of completion only through the callback.
     */
    @Override
    public void endTutorial(final Callback<ProfileDTO> callback) {
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    GrammarActivity_.super.endTutorial(callback);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        };
        BackgroundExecutor.execute(task_);
    }

    /**
     * Runs the superclass body on the main thread via UiThreadExecutor, so it can be called safely
     * from the background fetch tasks.
     */
    @Override
    void fillSkeleton(final List<GrammarsDTO> list) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                GrammarActivity_.super.fillSkeleton(list);
            }
        }, 0);
    }

    /**
     * Runs off the main thread, and the list of ids is passed through by reference.
     */
    @Override
    public void fetchPushMessages(final ArrayList<Integer> integers) {
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    GrammarActivity_.super.fetchPushMessages(integers);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        };
        BackgroundExecutor.execute(task_);
    }

    /**
     * This parameter is the caller's argument, not the level field filled from extras. Both are
     * handed to the superclass body on a background thread.
     */
    @Override
    public void fetchPage(final int level) {
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    GrammarActivity_.super.fetchPage(level);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        };
        BackgroundExecutor.execute(task_);
    }

    /**
     * Runs the superclass body on the main thread.
     */
    @Override
    public void showPushes() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                GrammarActivity_.super.showPushes();
            }
        }, 0);
    }

    /**
     * Runs the superclass body on the main thread, carrying the level and dto captured from the
     * caller.
     */
    @Override
    void fillLevel(final int level, final GrammarsDTO dto) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                GrammarActivity_.super.fillLevel(level, dto);
            }
        }, 0);
    }

    /**
     * Posting to the main thread lets background code show the loading overlay, for which the
     * style and alpha are captured.
     */
    @Override
    public void showFullScreenLoading(final int style, final float alpha) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                GrammarActivity_.super.showFullScreenLoading(style, alpha);
            }
        }, 0);
    }

    /**
     * Runs on the main thread. The done callback and the killProgress flag are passed to the
     * superclass unchanged.
     */
    @Override
    public void hideFullScreenLoading(final PulseLoadingView.DoneCallback doneCallback, final boolean killProgress) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                GrammarActivity_.super.hideFullScreenLoading(doneCallback, killProgress);
            }
        }, 0);
    }

    /**
     * Same main-thread routing as hideFullScreenLoading, for the other loading indicator.
     */
    @Override
    public void hideXLoading(final PulseLoadingView.DoneCallback doneCallback, final boolean killProgress) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                GrammarActivity_.super.hideXLoading(doneCallback, killProgress);
            }
        }, 0);
    }

    /**
     * Runs on the main thread so the notification can be shown from any thread.
     */
    @Override
    public void showNotification(final NotificationDTO updateNotificationDTO) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                GrammarActivity_.super.showNotification(updateNotificationDTO);
            }
        }, 0);
    }

    /**
     * Builds the intent for GrammarActivity_. At most one of the two fragment fields is set,
     * depending on which constructor was used.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<GrammarActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, GrammarActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's activity becomes the builder's context, while the fragment itself is
            // kept so it can receive the result.
            super(fragment.getActivity(), GrammarActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), GrammarActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Each setter stores an int extra under the matching key and returns the builder, so calls
         * can be chained.
         */
        public GrammarActivity_.IntentBuilder_ notificationIdFromPush(int notificationIdFromPush) {
            return super.extra(NOTIFICATION_ID_FROM_PUSH_EXTRA, notificationIdFromPush);
        }

        public GrammarActivity_.IntentBuilder_ notchHeight(int notchHeight) {
            return super.extra(NOTCH_HEIGHT_EXTRA, notchHeight);
        }

        public GrammarActivity_.IntentBuilder_ pushNotificationId(int pushNotificationId) {
            return super.extra(PUSH_NOTIFICATION_ID_EXTRA, pushNotificationId);
        }

        public GrammarActivity_.IntentBuilder_ chatPushId(int chatPushId) {
            return super.extra(CHAT_PUSH_ID_EXTRA, chatPushId);
        }

        public GrammarActivity_.IntentBuilder_ level(int level) {
            return super.extra(LEVEL_EXTRA, level);
        }

        /**
         * Chooses the starter in a fixed order: support fragment first, then framework fragment,
         * then an Activity context. Any other context uses plain startActivity, which gets no
         * result back, so requestCode has no effect there.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned so callers can keep going after the start, wrapping the builder's context.
            return new PostActivityStarter(context);
        }

    }

}
