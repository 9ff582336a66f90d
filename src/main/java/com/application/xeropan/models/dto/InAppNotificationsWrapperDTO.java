package com.application.xeropan.models.dto;

import java.util.List;

/**
 * A page of notifications; next links the following page, or is empty on the last.
 */
public class InAppNotificationsWrapperDTO {
    private List<InAppNotificationsDTO> notifications;
    private String next;

    public List<InAppNotificationsDTO> getNotifications() {
        return notifications;
    }

    public boolean isValid() {
        return notifications != null;
    }

    public String getNext() {
        return next;
    }
}
