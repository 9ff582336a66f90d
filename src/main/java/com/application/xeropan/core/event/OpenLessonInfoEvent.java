/*
 * Immutable event pairing a lesson with an assignment, both fixed at construction and with no
 * getters.
 */
package com.application.xeropan.core.event;

import com.application.xeropan.classroom.model.AssignmentDTO;
import com.application.xeropan.models.viewmodel.LessonVM;

public class OpenLessonInfoEvent {
    private final LessonVM lesson;
    private final AssignmentDTO assignment;

    public OpenLessonInfoEvent(LessonVM lesson, AssignmentDTO assignment) {
        this.lesson = lesson;
        this.assignment = assignment;
    }
}
