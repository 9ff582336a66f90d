/*
 * Base activity for the app's screens, holding the injected services and the shared UI: one
 * full-screen PulseLoadingView overlay, an error dialog with Retry, notifications from pushes and
 * the server, option updates and lesson opening. loadingView is the shared piece of state: the
 * show methods add an overlay only while the field is null, and every hide path clears it, so one
 * overlay is tracked at a time. Network calls report through Retrofit callbacks, and handleError
 * hides the overlay before showing its dialog so a failed request does not leave the screen
 * covered.
 */
package com.application.xeropan.core;

import android.content.res.Resources;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.application.xeropan.R;
import com.application.xeropan.android.XeropanApplication;
import com.application.xeropan.classroom.net.ClassRoomChatWebServerService;
import com.application.xeropan.classroom.net.ClassRoomWebServerService;
import com.application.xeropan.models.DialogItemVM;
import com.application.xeropan.models.DialogItemWithCheckBoxVM;
import com.application.xeropan.models.dto.LessonDTO;
import com.application.xeropan.models.dto.NotificationDTO;
import com.application.xeropan.models.dto.OptionsDTO;
import com.application.xeropan.models.dto.ProfileDTO;
import com.application.xeropan.models.enums.SubscriptionState;
import com.application.xeropan.models.viewmodel.LessonVM;
import com.application.xeropan.modules.LessonManager;
import com.application.xeropan.modules.tooltip.TooltipManager;
import com.application.xeropan.net.WebServerService;
import com.application.xeropan.utils.DialogErrorMessageAdapter;
import com.application.xeropan.utils.DialogMessage;
import com.application.xeropan.utils.ErrorDialogHelper;
import com.application.xeropan.utils.NotificationHelper;
import com.application.xeropan.utils.SimplePopupHelper;
import com.application.xeropan.utils.UXDialogManager;
import com.application.xeropan.utils.UserActionManager;
import com.application.xeropan.views.PulseLoadingView;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Base of the app's screens: the injected services, the loading overlay and the error dialog.
 */
@EActivity
public abstract class XActivity extends AppCompatActivity {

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
     * Public, unlike the other beans, so code outside the subclasses can reach this activity's
     * classroom client, including the endpoint chosen with setRestService.
     */
    @Bean
    public ClassRoomWebServerService classRoomWebServerService;
    @Bean
    protected ClassRoomChatWebServerService classRoomChatService;
    @Bean
    protected ErrorDialogHelper errorDialogHelper;
    @Bean
    protected LessonManager lessonManager;
    @Bean
    protected TooltipManager tooltipManager;

    @Extra
    protected int notificationIdFromPush;
    /**
     * Read from the launching intent and 0 when absent; setupBase uses it as the title bar's top
     * padding.
     */
    @Extra
    protected int notchHeight;
    /**
     * Read from the intent under the key notification_id_key rather than under the field's own
     * name.
     */
    @Extra("notification_id_key")
    protected int pushNotificationId;
    @Extra("chat_push_id_key")
    protected int chatPushId;

    @InstanceState
    protected boolean cameraLaunched;
    @InstanceState
    protected String currentPhotoPath;

    @ViewById
    protected RelativeLayout root;
    @ViewById
    protected RelativeLayout shopContainer;
    @ViewById
    protected FrameLayout tooltipContainer;
    @ViewById
    protected FrameLayout titleBarContainer;

    protected SimplePopupHelper simplePopupHelper;

    /**
     * Fade-out length in milliseconds, used by the animated hideXLoading.
     */
    private static final int FADE_TIME = 300;

    /**
     * The overlay currently tracked, or null; an animated hide clears it before its fade ends.
     */
    private PulseLoadingView loadingView;
    /**
     * Notifications gathered by fetchPushMessages until its last reply arrives; showPushes empties
     * it.
     */
    private final ArrayList<NotificationDTO> pushes = new ArrayList<>();
    /**
     * Set from the don't-show-again box; kept only in memory, so a new activity shows the
     * locked-lesson dialog again.
     */
    private boolean lockedDialogOff;

    /**
     * Runs after the views are bound, before the screen's own setup: keeps the title clear of the notch.
     */
    protected void setupBase() {
        // Only layouts that have a titleBarContainer get the padding; for example, a notchHeight
        // of 80 moves the title 80 px down.
        if (titleBarContainer != null) {
            titleBarContainer.setPadding(0, notchHeight, 0, 0);
        }
    }

    public void showXLoading() {
        // A call made while an overlay is tracked does nothing rather than adding a second one.
        // The new overlay goes into android.R.id.content at full size, so it covers all of the
        // content, not just root.
        if (loadingView == null) {
            loadingView = new PulseLoadingView(this);
            ((ViewGroup) findViewById(android.R.id.content)).addView(loadingView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void hideXLoading() {
        // Removes the overlay at once with no fade, and does nothing when there is none.
        if (loadingView != null) {
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
            loadingView = null;
        }
    }

    /**
     * Fades the overlay out, or removes it at once, then calls doneCallback (may be null).
     */
    public void hideXLoading(final PulseLoadingView.DoneCallback doneCallback, boolean immediately) {
        // Kept in a local because loadingView is cleared before the fade runs.
        final PulseLoadingView view = loadingView;
        // With no overlay, or when immediately is true, doneCallback runs right away on the
        // calling thread.
        if (view == null || immediately) {
            hideXLoading();
            if (doneCallback != null) {
                doneCallback.onDone();
            }
            return;
        }
        // Cleared first, so a showXLoading during the 300 ms fade adds a fresh overlay instead of
        // reusing the one that is fading.
        loadingView = null;
        // Removal, and only after it doneCallback, wait for the fade's end action.
        view.animate().alpha(0f).setDuration(FADE_TIME).withEndAction(() -> {
            ((ViewGroup) view.getParent()).removeView(view);
            if (doneCallback != null) {
                doneCallback.onDone();
            }
        });
    }

    public void showFullScreenLoading(int fadeInTime, float alpha) {
        showXLoading();
        // Starts transparent and fades to alpha over fadeInTime ms. An overlay that was already
        // shown is reused and fades in again from 0.
        loadingView.setAlpha(0f);
        loadingView.animate().alpha(alpha).setDuration(fadeInTime);
    }

    public void hideFullScreenLoading(PulseLoadingView.DoneCallback doneCallback, boolean killProgress) {
        // killProgress maps to immediately: true removes the overlay at once, false fades it out.
        hideXLoading(doneCallback, killProgress);
    }

    public void showNotification(NotificationDTO notification) {
        notificationHelper.showInfoBar(notification);
    }

    /**
     * Shows the user's pending notification, if the server has one.
     */
    public void checkNotifications() {
        // Failures are ignored, and a null body shows nothing.
        webServerService.getNotification(new Callback<NotificationDTO>() {
            @Override
            public void success(NotificationDTO notification, Response response) {
                if (notification != null) {
                    showNotification(notification);
                }
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });
    }

    /**
     * Fetches the notifications that pushes named, then shows them all; one that fails is skipped.
     */
    public void fetchPushMessages(final ArrayList<Integer> ids) {
        // Counts the replies still awaited; it sits in an array so the callbacks can decrement it.
        // With three ids, showPushes runs after the third reply, whether it succeeded or failed.
        // An empty list sends no request and never calls showPushes.
        final int[] left = {ids.size()};
        for (int id : ids) {
            webServerService.getNotification(id, new Callback<NotificationDTO>() {
                @Override
                public void success(NotificationDTO notification, Response response) {
                    pushes.add(notification);
                    arrived();
                }

                @Override
                public void failure(RetrofitError error) {
                    arrived();
                }

                private void arrived() {
                    // Decrements before comparing, so only the last reply sees 0.
                    if (--left[0] == 0) {
                        showPushes();
                    }
                }
            });
        }
    }

    /**
     * Shows every entry in pushes, including any left from earlier, then empties the list.
     */
    public void showPushes() {
        for (NotificationDTO push : pushes) {
            showNotification(push);
        }
        pushes.clear();
    }

    public void endTutorial(Callback<ProfileDTO> callback) {
        // Marks the tutorial as complete on the server; the updated profile goes to callback.
        webServerService.updateTutorialComplete(true, callback);
    }

    public void setOption(String name, int value, Callback<OptionsDTO> callback) {
        // The number is sent as text, so setOption("sound", 1, cb) sends {"option": {"sound":
        // "1"}}.
        setOption(name, String.valueOf(value), callback);
    }

    /**
     * Sends {"option": {name: value}}.
     */
    public void setOption(String name, String value, Callback<OptionsDTO> callback) {
        HashMap<String, String> option = new HashMap<>();
        option.put(name, value);
        HashMap<String, HashMap<String, String>> data = new HashMap<>();
        data.put("option", option);
        webServerService.setOption(data, callback);
    }


    /**
     * Shows the error with a Retry button that calls the message's adapter.
     */
    public void handleError(final DialogMessage message) {
        // Hides the overlay first so it does not cover the dialog.
        hideXLoading();
        // Close only dismisses the dialog. Retry calls getAdapter().onRetry(), so the message
        // needs an adapter.
        new AlertDialog.Builder(this)
                .setTitle(R.string.error_title)
                .setMessage(message.getMessage())
                .setPositiveButton(R.string.retry, (dialog, which) -> message.getAdapter().onRetry())
                .setNegativeButton(R.string.close, null)
                .show();
    }

    public void finishWithOk() {
        // RESULT_OK goes back to the activity that started this one for a result.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The application's resources, which carry the language chosen in the app.
     */
    public Resources getResourcesForString() {
        return app.getResources();
    }

    /**
     * Shows the failure with a Retry that runs retry.
     */
    public void showError(RetrofitError error, final Runnable retry) {
        // String.valueOf turns a null message into the text "null" instead of passing null to the
        // dialog.
        handleError(new DialogMessage(String.valueOf(error.getMessage()), DialogMessage.DialogType.ERROR, new DialogErrorMessageAdapter() {
            @Override
            public void onRetry() {
                // retry must not be null, or pressing Retry throws.
                retry.run();
            }
        }));
    }

    /**
     * Shows the name of the lesson that the server opens (the lesson player is not in this app). A
     * locked lesson offers Pro instead, in a dialog that a ticked box keeps from showing again;
     * closing it runs closed.
     */
    public void openLesson(final LessonVM lesson, final UXDialogManager.DialogWithCheckBoxHandler.DialogCancelCallback closed) {
        // A locked lesson returns here without a server call, whether or not the dialog is shown.
        if (lesson.getSubscriptionState() == SubscriptionState.LOCKED) {
            // Once the box has been ticked and the dialog closed, later locked lessons do nothing,
            // and closed is not called.
            if (!lockedDialogOff) {
                final DialogItemWithCheckBoxVM dontShowAgain = new DialogItemWithCheckBoxVM.ItemBuilder(DialogItemVM.DialogItemType.ITEM_WITH_CHECK_BOX,
                        getString(R.string.lesson_locked_dont_show), false).build();
                new UXDialogManager.Builder()
                        .setTitle(lesson.getName())
                        .setMessage(getString(R.string.lesson_locked))
                        .addDialogItem(dontShowAgain)
                        .setCancelCallback(() -> {
                            // Reads the box when the dialog closes, so only its final state
                            // counts.
                            lockedDialogOff = dontShowAgain.isChecked();
                            closed.onCancel();
                        })
                        .build()
                        .show(this);
            }
            return;
        }
        // The overlay stays until success hides it or the failure dialog's handleError does.
        showXLoading();
        webServerService.getLesson(lesson.getId(), new Callback<LessonDTO>() {
            @Override
            public void success(LessonDTO opened, Response response) {
                hideXLoading();
                // Shows only the returned lesson's name, as a long toast.
                Toast.makeText(XActivity.this, opened.getName(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void failure(RetrofitError error) {
                // Retry repeats the whole method, locked check included, with the same closed
                // callback.
                showError(error, () -> openLesson(lesson, closed));
            }
        });
    }

    public String getDeviceName() {
        // Joins the two build fields with one space, so manufacturer M and model X give "M X".
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
