/*
 * Read-only lesson record that implements LessonVM. It holds id, name, level, results, two
 * subscription states, an assignment, cover images, a type and a video flag, and each getter
 * returns its field as stored.
 */
package com.application.xeropan.models.dto;

import com.application.xeropan.classroom.model.AssignmentDTO;
import com.application.xeropan.models.enums.LessonType;
import com.application.xeropan.models.enums.SubscriptionState;
import com.application.xeropan.models.viewmodel.LessonVM;

/**
 * No defaults are filled in, so object fields read null and ints read 0 when they were never set.
 */
public class LessonDTO implements LessonVM {
    private int id;
    private String name;
    private int level;
    private boolean skeleton;
    /**
     * Null when not set; read getCount only after checking it.
     */
    private LessonFriendsDTO alliableFriends;
    /**
     * Boxed, so unlike the int fields it can be null, and unboxing a null value throws
     * NullPointerException.
     */
    private Integer readTime;
    private int oldResult;
    private int bestResult;
    private boolean showChatbotTooltip;
    /**
     * Two separate states are stored; nothing here derives one from the other, and each getter
     * returns its own field.
     */
    private SubscriptionState subscriptionState;
    private SubscriptionState subscriptionStateWithoutProState;
    private AssignmentDTO assignment;
    private String portraitCoverImage;
    private String coverImage;
    private LessonType lessonType;
    private boolean hasVideo;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public boolean isSkeleton() {
        return skeleton;
    }

    public LessonFriendsDTO getAlliableFriends() {
        return alliableFriends;
    }

    public Integer getReadTime() {
        return readTime;
    }

    public int getOldResult() {
        return oldResult;
    }

    public int getBestResult() {
        return bestResult;
    }

    /**
     * Named without the usual is prefix, as is hasVideo below; code that finds properties by
     * getter-name convention may not see these two.
     */
    public boolean showChatbotTooltip() {
        return showChatbotTooltip;
    }

    public SubscriptionState getSubscriptionState() {
        return subscriptionState;
    }

    public SubscriptionState getSubscriptionStateWithoutProState() {
        return subscriptionStateWithoutProState;
    }

    public AssignmentDTO getAssignment() {
        return assignment;
    }

    public String getPortraitCoverImage() {
        return portraitCoverImage;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public LessonType getLessonType() {
        return lessonType;
    }

    public boolean hasVideo() {
        return hasVideo;
    }
}
