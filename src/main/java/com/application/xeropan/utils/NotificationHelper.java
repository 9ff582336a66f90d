package com.application.xeropan.utils;

import android.content.Context;
import android.widget.Toast;

import com.application.xeropan.models.dto.NotificationDTO;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Shows the server's in-app notifications.
 */
@EBean
public class NotificationHelper {

    @RootContext
    Context context;

    public void showInfoBar(NotificationDTO notification) {
        Toast.makeText(context, notification.getMessage(), Toast.LENGTH_LONG).show();
    }
}
