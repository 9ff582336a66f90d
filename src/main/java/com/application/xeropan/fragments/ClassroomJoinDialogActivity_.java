/*
 * Subclass of ClassroomJoinDialogActivity that fills its injected singletons, intent extras, saved
 * camera state and views, and moves two network calls onto a background thread. In onCreate, init_
 * runs before the base onCreate so the base class already sees every injected field. Setting the
 * layout then fires onViewChanged, which binds the views and calls the base init(). The nested
 * IntentBuilder_ writes the same extra keys that injectExtras_ reads, so the keys in both places
 * must stay equal.
 */
package com.application.xeropan.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.application.xeropan.R;
import com.application.xeropan.android.XeropanApplication_;
import com.application.xeropan.classroom.model.ClassRoom;
import com.application.xeropan.classroom.model.Student;
import com.application.xeropan.classroom.net.ClassRoomChatWebServerService_;
import com.application.xeropan.classroom.net.ClassRoomWebServerService_;
import com.application.xeropan.core.XAudioManager_;
import com.application.xeropan.modules.LessonManager_;
import com.application.xeropan.modules.tooltip.TooltipManager_;
import com.application.xeropan.net.WebServerService_;
import com.application.xeropan.shop.logic.SalesFlowManager_;
import com.application.xeropan.utils.ErrorDialogHelper_;
import com.application.xeropan.utils.NotificationHelper_;
import com.application.xeropan.utils.UserActionManager_;
import com.application.xeropan.views.UxMainButtonView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ClassroomJoinDialogActivity_ extends ClassroomJoinDialogActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys shared by injectExtras_ and IntentBuilder_; renaming one breaks the hand-off of
     * that value between the caller and this screen.
     */
    public static final String CHAT_PUSH_ID_EXTRA = "chat_push_id_key";
    public static final String NOTCH_HEIGHT_EXTRA = "notchHeight";
    public static final String NOTIFICATION_ID_FROM_PUSH_EXTRA = "notificationIdFromPush";
    public static final String PUSH_NOTIFICATION_ID_EXTRA = "notification_id_key";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of the wrong type fails only at the cast in
        // onViewChanged that receives it.
        return ((T) findViewById(id));
    }

    /**
     * Registers this instance with whichever notifier is installed right now, which onCreate has
     * just set to onViewChangedNotifier_. Then it fetches each singleton, reads the extras and
     * restores the camera state, in that order.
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
        salesFlowManager = SalesFlowManager_.getInstance_(this);
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    public static ClassroomJoinDialogActivity_.IntentBuilder_ intent(Context context) {
        return new ClassroomJoinDialogActivity_.IntentBuilder_(context);
    }

    public static ClassroomJoinDialogActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ClassroomJoinDialogActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped only for init_ and the base onCreate and put back afterwards, so
        // registrations made here reach this activity's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here goes through the override below, so the views are bound and
        // init() runs right after inflation.
        setContentView(R.layout.activity_classroom_join);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // After every layout change the notifier calls onViewChanged, which rebinds all view
        // fields from the new hierarchy.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // A new intent is read again, so the extra fields follow it.
        injectExtras_();
    }

    /**
     * Only keys that are present overwrite their field. An intent without extras, or missing some
     * keys, leaves those fields at their earlier or default values.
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
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // These two keys must match the ones read in restoreSavedInstanceState_, or the camera
        // state is lost when the activity is recreated.
        savedInstanceState.putBoolean("cameraLaunched", cameraLaunched);
        savedInstanceState.putString("currentPhotoPath", currentPhotoPath);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // A null bundle means a fresh start, so cameraLaunched and currentPhotoPath keep their
        // defaults.
        if (savedInstanceState == null) {
            return;
        }
        cameraLaunched = savedInstanceState.getBoolean("cameraLaunched");
        currentPhotoPath = savedInstanceState.getString("currentPhotoPath");
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id that is missing from activity_classroom_join leaves its field null, and init()
        // below then runs with that null.
        root = ((RelativeLayout) hasViews.internalFindViewById(R.id.root));
        shopContainer = ((RelativeLayout) hasViews.internalFindViewById(R.id.shopContainer));
        tooltipContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.tooltipContainer));
        titleBarContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.titleBarContainer));
        uxDialogRoot = ((ConstraintLayout) hasViews.internalFindViewById(R.id.uxDialogRoot));
        title = ((TextView) hasViews.internalFindViewById(R.id.title));
        message = ((TextView) hasViews.internalFindViewById(R.id.message));
        checkBoxContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.checkBoxContainer));
        contentContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.contentContainer));
        nextButton = ((UxMainButtonView) hasViews.internalFindViewById(R.id.nextButton));
        dialogCloseButton = ((ImageView) hasViews.internalFindViewById(R.id.dialogCloseButton));
        upperCustomViewContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.upperCustomViewContainer));
        // init() runs only after every view field has been assigned, so it can use any of them.
        init();
    }

    @Override
    public void getProfile(final Student student, final boolean startOnboarding) {
        // The base getProfile runs on the background executor and this call returns at once. Any
        // Throwable goes to the default uncaught exception handler and is not swallowed.
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    ClassroomJoinDialogActivity_.super.getProfile(student, startOnboarding);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        };
        BackgroundExecutor.execute(task_);
    }

    @Override
    void startJoinRequest(final ClassRoom classRoom, final boolean startOnboarding) {
        // Same background hand-off as getProfile: startJoinRequest returns before the join request
        // has run, and its failures reach the default uncaught exception handler.
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    ClassroomJoinDialogActivity_.super.startJoinRequest(classRoom, startOnboarding);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        };
        BackgroundExecutor.execute(task_);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ClassroomJoinDialogActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ClassroomJoinDialogActivity_.class);
        }

        /**
         * The fragment's activity becomes the context, and the fragment is kept so that
         * startForResult delivers the result to the fragment.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ClassroomJoinDialogActivity_.class);
            fragmentSupport_ = fragment;
        }

        public ClassroomJoinDialogActivity_.IntentBuilder_ notificationIdFromPush(int notificationIdFromPush) {
            return super.extra(NOTIFICATION_ID_FROM_PUSH_EXTRA, notificationIdFromPush);
        }

        public ClassroomJoinDialogActivity_.IntentBuilder_ notchHeight(int notchHeight) {
            return super.extra(NOTCH_HEIGHT_EXTRA, notchHeight);
        }

        public ClassroomJoinDialogActivity_.IntentBuilder_ pushNotificationId(int pushNotificationId) {
            return super.extra(PUSH_NOTIFICATION_ID_EXTRA, pushNotificationId);
        }

        public ClassroomJoinDialogActivity_.IntentBuilder_ chatPushId(int chatPushId) {
            return super.extra(CHAT_PUSH_ID_EXTRA, chatPushId);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A builder made from a fragment routes the result to that fragment, and one made from
            // an Activity context uses ActivityCompat with the last options. Any other context
            // starts the activity without a request code, so no result comes back.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

    }

}
