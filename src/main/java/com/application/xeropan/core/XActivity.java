package com.application.xeropan.core;

import android.os.Build;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.application.xeropan.R;
import com.application.xeropan.android.XeropanApplication;
import com.application.xeropan.classroom.net.ClassRoomChatWebServerService;
import com.application.xeropan.classroom.net.ClassRoomWebServerService;
import com.application.xeropan.models.dto.NotificationDTO;
import com.application.xeropan.modules.LessonManager;
import com.application.xeropan.modules.tooltip.TooltipManager;
import com.application.xeropan.net.WebServerService;
import com.application.xeropan.utils.DialogMessage;
import com.application.xeropan.utils.ErrorDialogHelper;
import com.application.xeropan.utils.NotificationHelper;
import com.application.xeropan.utils.UserActionManager;
import com.application.xeropan.views.PulseLoadingView;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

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
    @Extra
    protected int notchHeight;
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

    private PulseLoadingView loadingView;

    public void showXLoading() {
        if (loadingView == null) {
            loadingView = new PulseLoadingView(this);
            ((ViewGroup) findViewById(android.R.id.content)).addView(loadingView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void hideXLoading() {
        if (loadingView != null) {
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
            loadingView = null;
        }
    }


    /**
     * Shows the error with a Retry button that calls the message's adapter.
     */
    public void handleError(final DialogMessage message) {
        hideXLoading();
        new AlertDialog.Builder(this)
                .setTitle(R.string.error_title)
                .setMessage(message.getMessage())
                .setPositiveButton(R.string.retry, (dialog, which) -> message.getAdapter().onRetry())
                .setNegativeButton(R.string.close, null)
                .show();
    }

    public void showNotification(NotificationDTO notificationDTO) {
        notificationHelper.showInfoBar(notificationDTO);
    }

    public String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
