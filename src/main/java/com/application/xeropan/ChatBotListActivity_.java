/*
 * Subclass of ChatBotListActivity that supplies the setup for its parent's annotated fields and
 * methods. onCreate makes this activity's view-change notifier the current one, fills the service
 * and helper fields from their singletons, reads the intent extras and restores saved state, then
 * runs the parent's onCreate and sets the layout. Setting the layout triggers onViewChanged, which
 * binds views and fragments by id and only then calls setupBase and init. Selected parent methods
 * are rerouted: network calls run on BackgroundExecutor workers and view work is posted to the
 * main thread through UiThreadExecutor. IntentBuilder_ launches the activity with the extras that
 * injectExtras_ reads.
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
import com.application.xeropan.models.dto.ChatBotGroupsDTO;
import com.application.xeropan.models.dto.NotificationDTO;
import com.application.xeropan.models.dto.OptionsDTO;
import com.application.xeropan.models.dto.ProfileDTO;
import com.application.xeropan.modules.ChatBotGroupDataProvider_;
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

public final class ChatBotListActivity_
        extends ChatBotListActivity
        implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys read by injectExtras_ and set by IntentBuilder_.
     */
    public final static String NOTIFICATION_ID_FROM_PUSH_EXTRA = "notificationIdFromPush"
            ;

    public final static String NOTCH_HEIGHT_EXTRA = "notchHeight"
            ;

    public final static String PUSH_NOTIFICATION_ID_EXTRA = "notification_id_key"
            ;

    public final static String CHAT_PUSH_ID_EXTRA = "chat_push_id_key"
            ;

    public final static String LEVEL_EXTRA = "level"
            ;

    /**
     * Receives this activity as a listener during init_, while it is the current notifier, and
     * calls onViewChanged each time a setContentView overload runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Finds fragments declared in the layout through the support fragment manager, so it is only
     * meaningful once the layout has been inflated; onViewChanged is its only caller here.
     */
    private Fragment findSupportFragmentById(int id) {
        return getSupportFragmentManager().findFragmentById(id);
    }

    /**
     * Runs before super.onCreate, so the parent already sees its services, extras and restored
     * fields. The register call adds this activity to whatever notifier is current, which onCreate
     * has just made onViewChangedNotifier_. Restoring state touches only the two camera fields, so
     * it cannot overwrite anything injectExtras_ set.
     */
    private void init_(Bundle savedInstanceState) {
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
        dataProvider = ChatBotGroupDataProvider_.getInstance_(this);
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    /**
     * Copies only the keys that are present, so an absent key leaves its field at its declared
     * value; for example, starting without LEVEL_EXTRA leaves level unchanged. A missing bundle
     * leaves every field untouched. setIntent also calls this, so a new intent overwrites the keys
     * it carries and keeps the rest.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ == null) {
            return ;
        }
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

    /**
     * Each factory records what will start the activity: a framework Fragment, any Context, or a
     * support Fragment. startForResult chooses its launch path from this.
     */
    public static ChatBotListActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new ChatBotListActivity_.IntentBuilder_(fragment);
    }

    public static ChatBotListActivity_.IntentBuilder_ intent(Context context) {
        return new ChatBotListActivity_.IntentBuilder_(context);
    }

    public static ChatBotListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ChatBotListActivity_.IntentBuilder_(fragment);
    }

    /**
     * Reads back the two camera fields under the same literal keys that onSaveInstanceState
     * writes, so the keys must match in both methods. On first launch the bundle is null and both
     * fields keep their defaults.
     */
    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return ;
        }
        cameraLaunched = savedInstanceState.getBoolean("cameraLaunched");
        currentPhotoPath = savedInstanceState.getString("currentPhotoPath");
    }

    /**
     * Queues the parent's method on the main thread with no delay instead of calling it directly,
     * so it can be called from any thread.
     */
    @Override
    public void checkNotifications() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ChatBotListActivity_.super.checkNotifications();
            }
        }, 0L);
    }

    /**
     * Runs the parent's call on a BackgroundExecutor worker and returns at once, so the callback
     * fires later. Because the id and serial are empty, tasks are not grouped: several may run in
     * parallel and none can be cancelled by id. Any Throwable goes to the process-wide default
     * uncaught-exception handler rather than being lost on the worker.
     */
    @Override
    public void endTutorial(final Callback<ProfileDTO> callback) {
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ChatBotListActivity_.super.endTutorial(callback);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
                ;
        BackgroundExecutor.execute(task_);
    }

    /**
     * Uses the same background pattern without holding the task in a local variable. level is
     * final so the worker receives the value passed in.
     */
    @Override
    public void fetchPage(final int level) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ChatBotListActivity_.super.fetchPage(level);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Background task. The worker sees the same list object the caller passed, so the caller
     * should not change it while the task may still be running.
     */
    @Override
    public void fetchPushMessages(final ArrayList<Integer> pushMessages) {
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ChatBotListActivity_.super.fetchPushMessages(pushMessages);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
                ;
        BackgroundExecutor.execute(task_);
    }

    /**
     * Package-private background call with no arguments. Failures are routed to the default
     * handler like the other tasks.
     */
    @Override
    void fetchSkeleton() {
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ChatBotListActivity_.super.fetchSkeleton();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
                ;
        BackgroundExecutor.execute(task_);
    }

    /**
     * Posted to the main thread so a worker can hand over a level and its groups and the parent
     * can update views safely.
     */
    @Override
    void fillLevel(final int level, final ChatBotGroupsDTO data) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ChatBotListActivity_.super.fillLevel(level, data);
            }
        }, 0L);
    }

    /**
     * Main-thread hop for the list of groups. The list reference is passed unchanged to the
     * parent.
     */
    @Override
    void fillSkeleton(final List<ChatBotGroupsDTO> grammars) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ChatBotListActivity_.super.fillSkeleton(grammars);
            }
        }, 0L);
    }

    /**
     * Posted to the main thread. The done callback and the immediately flag are forwarded to the
     * parent as given.
     */
    @Override
    public void hideFullScreenLoading(final PulseLoadingView.DoneCallback callback, final boolean immediately) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ChatBotListActivity_.super.hideFullScreenLoading(callback, immediately);
            }
        }, 0L);
    }

    /**
     * Same main-thread hop as hideFullScreenLoading, for the other loading view.
     */
    @Override
    public void hideXLoading(final PulseLoadingView.DoneCallback callback, final boolean immediately) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ChatBotListActivity_.super.hideXLoading(callback, immediately);
            }
        }, 0L);
    }

    /**
     * The cast is unchecked, so a wrong pairing of id and type throws ClassCastException at the
     * caller's assignment in onViewChanged, not here.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * This activity's notifier is current only around init_ and the parent's onCreate; the
     * previous notifier is then put back, so later components do not register here. setContentView
     * comes last, so onViewChanged, and with it the parent's init, runs only after fields, extras
     * and saved state are set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_grammar);
    }

    /**
     * The parent writes its state first. These two keys must match those read in
     * restoreSavedInstanceState_.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("cameraLaunched", cameraLaunched);
        outState.putString("currentPhotoPath", currentPhotoPath);
    }

    /**
     * Binds each view and fragment from the inflated layout by id; an id missing from the layout
     * leaves that field null. setupBase and then init run after every binding, so both can use any
     * of the fields.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        titleBarContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.titleBarContainer));
        shopContainer = ((RelativeLayout) hasViews.internalFindViewById(R.id.shopContainer));
        tooltipContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.tooltipContainer));
        root = ((RelativeLayout) hasViews.internalFindViewById(R.id.root));
        viewPager = ((ScrollStateSwitcherViewPager) hasViews.internalFindViewById(R.id.viewPager));
        smartTabLayout = ((SmartTabLayout) hasViews.internalFindViewById(R.id.smartTabLayout));
        appBarLayout = ((AppBarLayout) hasViews.internalFindViewById(R.id.appBarLayout));
        multiPageLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.multiPageLayout));
        singlePageLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.singlePageLayout));
        searchResultContainer = ((RelativeLayout) hasViews.internalFindViewById(R.id.searchResultContainer));
        searchEmptyView = ((GrammarSearchEmptyView) hasViews.internalFindViewById(R.id.searchEmptyView));
        titleBar = ((TitleBar) findSupportFragmentById(R.id.titleBar));
        searchResultsFragment = ((GrammarListFragment) findSupportFragmentById(R.id.searchResultsFragment));
        setupBase();
        init();
    }

    /**
     * Protected parent method, posted to the main thread like the other view operations.
     */
    @Override
    protected void openAllLessons() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ChatBotListActivity_.super.openAllLessons();
            }
        }, 0L);
    }

    /**
     * Each setContentView overload notifies once the content is in place. Replacing the content
     * view therefore rebinds all fields and runs setupBase and init again.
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
     * The new intent's extras are read again, overwriting only the fields whose keys it contains.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * The int overload of setOption runs on a worker. The result reaches the OptionsDTO callback
     * asynchronously.
     */
    @Override
    public void setOption(final String optionName, final int value, final Callback<OptionsDTO> callback) {
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ChatBotListActivity_.super.setOption(optionName, value, callback);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
                ;
        BackgroundExecutor.execute(task_);
    }

    /**
     * String overload, handled exactly like the int one.
     */
    @Override
    public void setOption(final String optionName, final String value, final Callback<OptionsDTO> callback) {
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ChatBotListActivity_.super.setOption(optionName, value, callback);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
                ;
        BackgroundExecutor.execute(task_);
    }

    /**
     * Main-thread hop. fadeInTime and alpha are passed to the parent unchanged.
     */
    @Override
    public void showFullScreenLoading(final int fadeInTime, final float alpha) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ChatBotListActivity_.super.showFullScreenLoading(fadeInTime, alpha);
            }
        }, 0L);
    }

    /**
     * Shows the notification on the main thread, whatever thread the caller is on.
     */
    @Override
    public void showNotification(final NotificationDTO n) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ChatBotListActivity_.super.showNotification(n);
            }
        }, 0L);
    }

    /**
     * Main-thread hop with no arguments.
     */
    @Override
    public void showPushes() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ChatBotListActivity_.super.showPushes();
            }
        }, 0L);
    }

    /**
     * Fluent builder. Each setter stores its extra under the matching key constant and returns the
     * builder so calls can be chained.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<ChatBotListActivity_.IntentBuilder_> {

        private android.app.Fragment fragment;
        private Fragment fragmentSupport;

        /**
         * Uses the fragment's host activity as the context, so the fragment must be attached when
         * the builder is created.
         */
        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), ChatBotListActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(Context context) {
            super(context, ChatBotListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ChatBotListActivity_.class);
            fragmentSupport = fragment;
        }

        /**
         * Keys set here must stay the same as those checked in injectExtras_, or the activity will
         * not read the value.
         */
        public IntentBuilder_ chatPushId(int chatPushId) {
            return super.extra(CHAT_PUSH_ID_EXTRA, chatPushId);
        }

        public IntentBuilder_ level(int level) {
            return super.extra(LEVEL_EXTRA, level);
        }

        public IntentBuilder_ notchHeight(int notchHeight) {
            return super.extra(NOTCH_HEIGHT_EXTRA, notchHeight);
        }

        public IntentBuilder_ notificationIdFromPush(int notificationIdFromPush) {
            return super.extra(NOTIFICATION_ID_FROM_PUSH_EXTRA, notificationIdFromPush);
        }

        public IntentBuilder_ pushNotificationId(int pushNotificationId) {
            return super.extra(PUSH_NOTIFICATION_ID_EXTRA, pushNotificationId);
        }

        /**
         * Tries the support fragment first, then the framework fragment, so the result is returned
         * to that fragment. Otherwise an Activity context starts for a result. A plain Context
         * just starts the activity, which drops requestCode so no result comes back. lastOptions
         * is passed on every path except the support-fragment one.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the same context so a caller can chain a follow-up such as a transition
            // animation.
            return new PostActivityStarter(context);
        }

    }

}
