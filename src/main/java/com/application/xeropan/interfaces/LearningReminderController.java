package com.application.xeropan.interfaces;

/**
 * What LearningReminderView reports to its screen.
 */
public interface LearningReminderController {
    void reminderBindFinished();

    void reminderEnabled(boolean enabled);
}
