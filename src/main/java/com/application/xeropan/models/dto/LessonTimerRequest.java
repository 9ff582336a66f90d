package com.application.xeropan.models.dto;

/**
 * The time spent in lessons since the last sync, in seconds.
 */
public class LessonTimerRequest {
    private final int timeInLessons;

    public LessonTimerRequest(int timeInLessons) {
        this.timeInLessons = timeInLessons;
    }
}
