/*
 * Immutable pair of a title and a notification list. The constructor stores the list reference as
 * given, so later changes the caller makes to that list show through getNotifications.
 */
package com.application.xeropan.models.dto;

import java.util.List;

/**
 * A titled section of notifications.
 */
public class InAppNotificationGroupDTO {
    private final String title;
    private final List<InAppNotificationsDTO> notifications;

    public InAppNotificationGroupDTO(String title, List<InAppNotificationsDTO> notifications) {
        this.title = title;
        this.notifications = notifications;
    }

    public String getTitle() {
        return title;
    }

    public List<InAppNotificationsDTO> getNotifications() {
        return notifications;
    }
}
