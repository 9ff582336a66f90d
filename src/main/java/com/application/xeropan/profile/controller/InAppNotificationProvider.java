package com.application.xeropan.profile.controller;

import android.content.Context;

import com.application.xeropan.models.dto.InAppNotificationGroupDTO;
import com.application.xeropan.models.dto.InAppNotificationsDTO;
import com.application.xeropan.models.dto.InAppNotificationsWrapperDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Sorts pages of notifications into titled sections: a page under the last section's title joins
 * that section, any other title opens a new one.
 */
public abstract class InAppNotificationProvider {
    private static final int MOCK_COUNT = 5;

    private String lastTitle;

    public InAppNotificationProvider(Context context) {
    }

    public abstract void insertNewNotificationSection(InAppNotificationGroupDTO notificationGroupDTO);

    public abstract void insertNotificationsToLastSection(List<InAppNotificationsDTO> notificationsDTOList);

    /**
     * Empty placeholder rows; the next page opens a section of its own.
     */
    public void createMockInAppNotificationsForLoading(String title) {
        List<InAppNotificationsDTO> mocks = new ArrayList<>();
        for (int i = 0; i < MOCK_COUNT; i++) {
            mocks.add(new InAppNotificationsDTO());
        }
        insertNewNotificationSection(new InAppNotificationGroupDTO(title, mocks));
        lastTitle = null;
    }

    public void createNotificationSectionsWithOneTitle(InAppNotificationsWrapperDTO notificationsWrapperDTO, String title) {
        if (title.equals(lastTitle)) {
            insertNotificationsToLastSection(notificationsWrapperDTO.getNotifications());
        } else {
            insertNewNotificationSection(new InAppNotificationGroupDTO(title, notificationsWrapperDTO.getNotifications()));
        }
        lastTitle = title;
    }

    public void clear() {
        lastTitle = null;
    }
}
