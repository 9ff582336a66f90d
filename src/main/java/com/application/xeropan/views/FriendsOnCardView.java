/*
 * Shows a count on a lesson card with the friends_on_card text, for either a lesson's friends or
 * an assignment.
 */
package com.application.xeropan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.application.xeropan.R;
import com.application.xeropan.classroom.model.AssignmentDTO;
import com.application.xeropan.models.dto.LessonFriendsDTO;

/**
 * How many friends took a lesson, or how many classmates took an assignment.
 */
public class FriendsOnCardView extends TextView {

    public FriendsOnCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Uses the count the DTO reports as given.
     */
    public void bind(LessonFriendsDTO friends) {
        setText(getContext().getString(R.string.friends_on_card, friends.getCount()));
    }

    public void bind(AssignmentDTO assignment) {
        // Counts every student assignment in the list, so an empty list shows 0.
        setText(getContext().getString(R.string.friends_on_card, assignment.getStudentAssignments().size()));
    }
}
