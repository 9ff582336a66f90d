/*
 * Subclass of DailyRoutineActivity that wires it up. On creation it assigns the shared service and
 * helper instances, reads the push-related extras and restores camera state. Each setContentView
 * overload then binds the views and the title bar fragment and calls init(). The
 * reminder-settings, registration, token and option calls are moved onto BackgroundExecutor, and
 * showSettingsModifiedNotification is moved onto the main thread. IntentBuilder_ starts the
 * activity from a context, a framework fragment or a support fragment.
 */
package com.application.xeropan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.application.xeropan.android.XeropanApplication_;
import com.application.xeropan.classroom.net.ClassRoomChatWebServerService_;
import com.application.xeropan.classroom.net.ClassRoomWebServerService_;
import com.application.xeropan.core.XAudioManager_;
import com.application.xeropan.fragments.TitleBar;
import com.application.xeropan.models.dto.LearningReminderSettings;
import com.application.xeropan.models.dto.NotificationDTO;
import com.application.xeropan.modules.LessonManager_;
import com.application.xeropan.modules.tooltip.TooltipManager_;
import com.application.xeropan.net.WebServerService_;
import com.application.xeropan.utils.ErrorDialogHelper_;
import com.application.xeropan.utils.NotificationHelper_;
import com.application.xeropan.utils.UserActionManager_;
import com.application.xeropan.views.LearningReminderView;
import com.application.xeropan.views.NewSettingToggleView;
import com.application.xeropan.views.UxMainButtonView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DailyRoutineActivity_ extends DailyRoutineActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Read by injectExtras_ and written by IntentBuilder_. The chat push id and push notification
     * id keys differ from their constant names, so callers must use the constants.
     */
    public static final String CHAT_PUSH_ID_EXTRA = "chat_push_id_key";
    public static final String NOTCH_HEIGHT_EXTRA = "notchHeight";
    public static final String NOTIFICATION_ID_FROM_PUSH_EXTRA = "notificationIdFromPush";
    public static final String PUSH_NOTIFICATION_ID_EXTRA = "notification_id_key";
    /**
     * Holds the listeners registered in init_ and fires them from all three setContentView
     * overloads.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a mismatched view type throws only where the caller assigns
        // the result.
        return ((T) findViewById(id));
    }

    /**
     * The listener is registered while onCreate has this activity's notifier installed.
     * Dependencies are assigned before super.onCreate so the parent can use them, then extras are
     * read and saved state is restored.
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
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    public static DailyRoutineActivity_.IntentBuilder_ intent(Context context) {
        return new DailyRoutineActivity_.IntentBuilder_(context);
    }

    public static DailyRoutineActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new DailyRoutineActivity_.IntentBuilder_(fragment);
    }

    public static DailyRoutineActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new DailyRoutineActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The global notifier is swapped so the registration in init_ goes to this activity's
        // notifier, and the old one is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call goes through the override below, which notifies the listeners and so binds the
        // views and runs init().
        setContentView(R.layout.activity_daily_routine);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after the layout is set, so the lookups in onViewChanged find
        // their views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        // The View overloads notify as well, so a layout set from a View object still binds fields
        // and runs init().
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private Fragment findSupportFragmentById(int id) {
        // The title bar is a support fragment, so it is found through the support fragment manager
        // and not by a view lookup.
        return getSupportFragmentManager().findFragmentById(id);
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // Extras are read again from the new intent. Keys it lacks keep their earlier values.
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // A missing bundle leaves all four fields unchanged. Otherwise each key overwrites its
        // field only when present.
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
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Only the camera flag and the photo path are kept across recreation, using the same keys
        // read in restoreSavedInstanceState_.
        savedInstanceState.putBoolean("cameraLaunched", cameraLaunched);
        savedInstanceState.putString("currentPhotoPath", currentPhotoPath);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // The bundle is null on first creation, so nothing is restored.
        if (savedInstanceState == null) {
            return;
        }
        // A missing key gives false for the flag and null for the path.
        cameraLaunched = savedInstanceState.getBoolean("cameraLaunched");
        currentPhotoPath = savedInstanceState.getString("currentPhotoPath");
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        root = ((RelativeLayout) hasViews.internalFindViewById(R.id.root));
        shopContainer = ((RelativeLayout) hasViews.internalFindViewById(R.id.shopContainer));
        tooltipContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.tooltipContainer));
        titleBarContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.titleBarContainer));
        bellImage = ((ImageView) hasViews.internalFindViewById(R.id.bellImage));
        dailyRoutineReminder = ((NewSettingToggleView) hasViews.internalFindViewById(R.id.dailyRoutineReminder));
        otherReminders = ((NewSettingToggleView) hasViews.internalFindViewById(R.id.otherReminders));
        learningReminderView = ((LearningReminderView) hasViews.internalFindViewById(R.id.learningReminderView));
        studyGroupNotification = ((NewSettingToggleView) hasViews.internalFindViewById(R.id.studyGroupNotification));
        getUpdatesContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.getUpdatesContainer));
        getRemindersButton = ((UxMainButtonView) hasViews.internalFindViewById(R.id.getRemindersButton));
        titleBar = ((TitleBar) findSupportFragmentById(R.id.titleBar));
        init();
    }

    @Override
    public void getLearningReminderSettings() {
        // The parent's method runs on BackgroundExecutor, so this returns at once and any outcome
        // has to reach the screen through the parent's own code.
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    DailyRoutineActivity_.super.getLearningReminderSettings();
                } catch (Throwable e) {
                    // A throw on the executor thread is sent to the default uncaught exception
                    // handler instead of being lost.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        };
        BackgroundExecutor.execute(task_);
    }

    @Override
    void registerGCM(final LearningReminderSettings learningReminderSettings) {
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    DailyRoutineActivity_.super.registerGCM(learningReminderSettings);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        };
        BackgroundExecutor.execute(task_);
    }

    @Override
    void updateDeviceToken(final LearningReminderSettings learningReminderSettings, final String oldDeviceToken, final String newDeviceToken) {
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    DailyRoutineActivity_.super.updateDeviceToken(learningReminderSettings, oldDeviceToken, newDeviceToken);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        };
        BackgroundExecutor.execute(task_);
    }

    @Override
    public void showSettingsModifiedNotification(final NotificationDTO notificationDTO) {
        // This is the one wrapper that goes to the main thread instead of a background task, so
        // the parent's notification code can touch views even when called from one of the
        // background methods above.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                DailyRoutineActivity_.super.showSettingsModifiedNotification(notificationDTO);
            }
        }, 0);
    }

    @Override
    public void setLearningReminderSettings(final LearningReminderSettings learningReminderSettings) {
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    DailyRoutineActivity_.super.setLearningReminderSettings(learningReminderSettings);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        };
        BackgroundExecutor.execute(task_);
    }

    @Override
    public void setOption(final String option, final boolean value) {
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    DailyRoutineActivity_.super.setOption(option, value);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        };
        BackgroundExecutor.execute(task_);
    }

    /**
     * Chained builder for starting this activity with its push-related extras. Exactly one source
     * is set by the constructor used: a context, a framework fragment or a support fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<DailyRoutineActivity_.IntentBuilder_>
    {

        /**
         * Set only by the framework-fragment constructor, and checked after the support fragment
         * in startForResult.
         */
        private android.app.Fragment fragment_;
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, DailyRoutineActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), DailyRoutineActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), DailyRoutineActivity_.class);
            fragmentSupport_ = fragment;
        }

        public DailyRoutineActivity_.IntentBuilder_ notificationIdFromPush(int notificationIdFromPush) {
            // Each setter stores its value under the same key constant that injectExtras_ reads,
            // and returns the builder.
            return super.extra(NOTIFICATION_ID_FROM_PUSH_EXTRA, notificationIdFromPush);
        }

        public DailyRoutineActivity_.IntentBuilder_ notchHeight(int notchHeight) {
            return super.extra(NOTCH_HEIGHT_EXTRA, notchHeight);
        }

        public DailyRoutineActivity_.IntentBuilder_ pushNotificationId(int pushNotificationId) {
            return super.extra(PUSH_NOTIFICATION_ID_EXTRA, pushNotificationId);
        }

        public DailyRoutineActivity_.IntentBuilder_ chatPushId(int chatPushId) {
            return super.extra(CHAT_PUSH_ID_EXTRA, chatPushId);
        }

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
            return new PostActivityStarter(context);
        }

    }

}
