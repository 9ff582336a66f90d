package com.application.xeropan.models.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's push settings, one entry a type, and the notice the server sends after saving them.
 */
public class LearningReminderSettings {
    private List<PushInfoDTO> pushInfo = new ArrayList<>();
    private NotificationDTO notification;

    public List<PushInfoDTO> getPushInfo() {
        return pushInfo;
    }

    public NotificationDTO getNotification() {
        return notification;
    }
}
