package com.application.xeropan.classroom.model;

import com.application.xeropan.R;
import com.application.xeropan.models.dto.LessonDTO;

import java.util.List;

/**
 * A lesson that a class was given, with its state for the student.
 */
public class AssignmentDTO {
    private String id;
    private LessonDTO lesson;
    private String status;
    private Boolean voluntary;
    private String deadline;
    private Result myResult;
    private List<Object> studentAssignments;

    public static class Result {
        private String solutionDate;

        public String getSolutionDate() {
            return solutionDate;
        }
    }

    public String getId() {
        return id;
    }

    public LessonDTO getLesson() {
        return lesson;
    }

    public String getStatus() {
        return status;
    }

    public boolean isCompleted() {
        return "completed".equals(status);
    }

    public boolean isMissed() {
        return "missed".equals(status);
    }

    public boolean isOpenAndNotCompleted() {
        return "open".equals(status);
    }

    /**
     * The status's text, or -1 for a status that has none.
     */
    public int getStatusResId() {
        return isCompleted() ? R.string.assignment_completed : isMissed() ? R.string.assignment_missed
                : isOpenAndNotCompleted() ? R.string.assignment_open : -1;
    }

    public Boolean getVoluntary() {
        return voluntary;
    }

    public String getDeadline() {
        return deadline;
    }

    public Result getMyResult() {
        return myResult;
    }

    public List<Object> getStudentAssignments() {
        return studentAssignments;
    }
}
