/*
 * Immutable event carrying a lesson and an assignment, both set in the constructor; only the
 * lesson is exposed through a getter.
 */
package com.application.xeropan.core.event;

import com.application.xeropan.classroom.model.AssignmentDTO;
import com.application.xeropan.models.viewmodel.LessonVM;

public class OpenLessonEvent {
    private final LessonVM lesson;
    private final AssignmentDTO assignment;

    public OpenLessonEvent(LessonVM lesson, AssignmentDTO assignment) {
        this.lesson = lesson;
        this.assignment = assignment;
    }

    public LessonVM getLesson() {
        return lesson;
    }
}
