package com.application.xeropan.utils;

import android.content.Context;
import android.widget.Toast;

import com.application.xeropan.models.dto.NotificationDTO;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Shows the server's notices in an info bar, which outlives the screen that shows it.
 */
@EBean
public class NotificationHelper {

    @RootContext
    Context context;

    private Toast infoBar;

    public void clear() {
        if (infoBar != null) {
            infoBar.cancel();
            infoBar = null;
        }
    }

    public void showInfoBar(NotificationDTO notificationDTO) {
        infoBar = Toast.makeText(context.getApplicationContext(), notificationDTO.getMessage(), Toast.LENGTH_LONG);
        infoBar.show();
    }
}
