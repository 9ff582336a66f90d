/*
 * Concrete subclass of LessonListActivity that wires it up at runtime. onCreate fills the injected
 * helpers, reads the mode, level, group and push-related extras, restores saved state, and sets
 * the layout. The view-change notification from that layout binds the views, runs setupBase() and
 * then init(). Its IntentBuilder_ writes the mode, level and group extras under the keys that
 * injectExtras_ reads; this is how LevelPagesActivity opens a group's list.
 */
package com.application.xeropan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.application.xeropan.android.XeropanApplication_;
import com.application.xeropan.classroom.net.ClassRoomChatWebServerService_;
import com.application.xeropan.classroom.net.ClassRoomWebServerService_;
import com.application.xeropan.core.XAudioManager_;
import com.application.xeropan.fragments.TitleBar;
import com.application.xeropan.modules.LessonManager_;
import com.application.xeropan.modules.tooltip.TooltipManager_;
import com.application.xeropan.net.WebServerService_;
import com.application.xeropan.shop.view.ProBannerView;
import com.application.xeropan.utils.ErrorDialogHelper_;
import com.application.xeropan.utils.NotificationHelper_;
import com.application.xeropan.utils.UserActionManager_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LessonListActivity_ extends LessonListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * These keys are shared by IntentBuilder_ and injectExtras_; GROUP, LEVEL and MODE carry the
     * list's selection.
     */
    public static final String CHAT_PUSH_ID_EXTRA = "chat_push_id_key";
    public static final String GROUP_EXTRA = "group";
    public static final String LEVEL_EXTRA = "level";
    public static final String MODE_EXTRA = "mode";
    public static final String NOTCH_HEIGHT_EXTRA = "notchHeight";
    public static final String NOTIFICATION_ID_FROM_PUSH_EXTRA = "notificationIdFromPush";
    public static final String PUSH_NOTIFICATION_ID_EXTRA = "notification_id_key";
    /**
     * Holds this activity as the listener, so onViewChanged runs after setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // Registration targets the notifier currently installed, which onCreate has swapped to
        // this activity's own.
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
        // The extras are read before super.onCreate runs, so mode, level and group are already set
        // then.
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    public static LessonListActivity_.IntentBuilder_ intent(Context context) {
        return new LessonListActivity_.IntentBuilder_(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Put back so that later registrations elsewhere go to the notifier that was current
        // before.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This triggers onViewChanged, so init() and the first fetchLessons happen here.
        setContentView(R.layout.activity_lesson_list);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // A new intent updates only the extras it contains; for example, a new level sent without
        // a group keeps the old group.
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(MODE_EXTRA)) {
                // The enum travels as a Serializable and is cast back. A missing key leaves mode
                // null, and fetchLessons then takes the chatbot branch.
                mode = ((Mode) extras_.getSerializable(MODE_EXTRA));
            }
            if (extras_.containsKey(LEVEL_EXTRA)) {
                level = extras_.getInt(LEVEL_EXTRA);
            }
            if (extras_.containsKey(GROUP_EXTRA)) {
                // A group put as null still has its key, so this sets group to null and the whole
                // level is listed.
                group = extras_.getString(GROUP_EXTRA);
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
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Only the camera flag and the photo path are kept across recreation.
        savedInstanceState.putBoolean("cameraLaunched", cameraLaunched);
        savedInstanceState.putString("currentPhotoPath", currentPhotoPath);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // A first start has no bundle, so the fields keep their defaults.
        if (savedInstanceState == null) {
            return;
        }
        cameraLaunched = savedInstanceState.getBoolean("cameraLaunched");
        currentPhotoPath = savedInstanceState.getString("currentPhotoPath");
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        root = ((RelativeLayout) hasViews.internalFindViewById(R.id.root));
        shopContainer = ((RelativeLayout) hasViews.internalFindViewById(R.id.shopContainer));
        tooltipContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.tooltipContainer));
        titleBarContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.titleBarContainer));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recyclerView));
        proBanner = ((ProBannerView) hasViews.internalFindViewById(R.id.proBanner));
        // The title bar is a fragment, found through the support fragment manager.
        titleBar = ((TitleBar) getSupportFragmentManager().findFragmentById(R.id.titleBar));
        // setupBase() runs before init(), so anything it sets up is in place when the list is
        // built and fetched.
        setupBase();
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<LessonListActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, LessonListActivity_.class);
        }

        public LessonListActivity_.IntentBuilder_ mode(Mode mode) {
            // The enum goes in as a Serializable extra and is read back by getSerializable in
            // injectExtras_.
            return super.extra(MODE_EXTRA, mode);
        }

        public LessonListActivity_.IntentBuilder_ level(int level) {
            return super.extra(LEVEL_EXTRA, level);
        }

        public LessonListActivity_.IntentBuilder_ group(String group) {
            // null is accepted and lists every group of the level.
            return super.extra(GROUP_EXTRA, group);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // An activity context starts for a result; any other context does a plain start and
            // drops the request code.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }
}
