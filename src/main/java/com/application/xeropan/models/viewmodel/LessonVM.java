/*
 * Read-only contract for a lesson's display data: its id and name, the user's old and best
 * results, the read time, cover images, type, assignment and two subscription states.
 */
package com.application.xeropan.models.viewmodel;

import com.application.xeropan.classroom.model.AssignmentDTO;
import com.application.xeropan.models.dto.LessonFriendsDTO;
import com.application.xeropan.models.enums.LessonType;
import com.application.xeropan.models.enums.SubscriptionState;

/**
 * What a lesson card shows of a lesson.
 */
public interface LessonVM {
    int getId();

    String getName();

    boolean isSkeleton();

    LessonFriendsDTO getAlliableFriends();

    /**
     * Boxed Integer, so an implementation can return null for no read time.
     */
    Integer getReadTime();

    int getOldResult();

    int getBestResult();

    boolean showChatbotTooltip();

    SubscriptionState getSubscriptionState();

    SubscriptionState getSubscriptionStateWithoutProState();

    AssignmentDTO getAssignment();

    String getPortraitCoverImage();

    String getCoverImage();

    LessonType getLessonType();

    boolean hasVideo();
}
