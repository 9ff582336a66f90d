/*
 * Immutable event carrying a grammar lesson, a flag for whether it is the overall lesson, and an
 * assignment. Only the lesson has a getter, so the other two fields cannot be read from outside.
 */
package com.application.xeropan.core.event;

import com.application.xeropan.classroom.model.AssignmentDTO;
import com.application.xeropan.models.viewmodel.LessonVM;

public class OpenGrammarLessonEvent {
    private final LessonVM lesson;
    private final boolean isOverallLesson;
    private final AssignmentDTO assignment;

    public OpenGrammarLessonEvent(LessonVM lesson, boolean isOverallLesson, AssignmentDTO assignment) {
        this.lesson = lesson;
        this.isOverallLesson = isOverallLesson;
        this.assignment = assignment;
    }

    public LessonVM getLesson() {
        return lesson;
    }
}
