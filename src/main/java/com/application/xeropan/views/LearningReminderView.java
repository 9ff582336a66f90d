/*
 * Shows the reminder's day picker and weekend switch and reports to a LearningReminderController.
 * A click on the day picker flips the active flag, dims or restores the picker and tells the
 * controller. bind sets the weekend switch from the push entries and then tells the controller it
 * is done. The controller must be set before either, since both call it without a null check.
 */
package com.application.xeropan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.application.xeropan.R;
import com.application.xeropan.interfaces.LearningReminderController;
import com.application.xeropan.models.dto.LearningReminderSettings;
import com.application.xeropan.models.dto.PushInfoDTO;
import com.application.xeropan.presentation.SimpleSuccessCallback;

/**
 * The daily reminder: its days, which switch it on or off, and the weekend switch, shown while
 * the reminder is on.
 */
public class LearningReminderView extends LinearLayout {
    /**
     * Fade length of the weekend row, in milliseconds.
     */
    private static final int ANIM_TIME = 300;

    private final DayPickerView dayPicker;
    private final LinearLayout weekendTimeToggleContainer;
    private final CompoundButton weekendTimeToggle;
    private LearningReminderController controller;
    private boolean active;
    private boolean clickTrap;

    public LearningReminderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_learning_reminder, this);
        dayPicker = findViewById(R.id.dayPicker);
        weekendTimeToggleContainer = findViewById(R.id.weekendTimeToggleContainer);
        weekendTimeToggle = findViewById(R.id.weekendTimeToggle);
        dayPicker.setOnClickListener(v -> {
            setActive(!active);
            controller.reminderEnabled(active);
        });
    }

    public DayPickerView getDayPicker() {
        return dayPicker;
    }

    public CompoundButton getWeekendTimeToggle() {
        return weekendTimeToggle;
    }

    public void setLearningReminderController(LearningReminderController controller) {
        this.controller = controller;
    }

    /**
     * Changes only the flag and the picker's opacity, 1 when active and 0.4 when not; the
     * controller hears of a change only from a click.
     */
    public void setActive(boolean active) {
        this.active = active;
        dayPicker.setAlpha(active ? 1f : 0.4f);
    }

    /**
     * While set, the view takes every touch and acts on none.
     */
    public void setClickTrap(boolean clickTrap) {
        this.clickTrap = clickTrap;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Taking every event while trapped routes it to onTouchEvent, which consumes it without
        // super, so neither the children nor this view react.
        return clickTrap || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return clickTrap || super.onTouchEvent(event);
    }

    public void setWeekendTimeToggleContainerVisibility(final boolean visible, boolean animate, final SimpleSuccessCallback callback) {
        Runnable end = () -> {
            weekendTimeToggleContainer.setVisibility(visible ? VISIBLE : GONE);
            if (callback != null) {
                callback.success();
            }
        };
        // Cancelling a ViewPropertyAnimator skips its end action, so an earlier call's callback is
        // dropped.
        weekendTimeToggleContainer.animate().cancel();
        if (animate) {
            // A fade-out sets GONE only in the end action, once alpha reaches 0.
            weekendTimeToggleContainer.setVisibility(VISIBLE);
            weekendTimeToggleContainer.animate().alpha(visible ? 1f : 0f).setDuration(ANIM_TIME).withEndAction(end);
        } else {
            weekendTimeToggleContainer.setAlpha(visible ? 1f : 0f);
            // Without animation the callback fires before this method returns.
            end.run();
        }
    }

    /**
     * Sets the weekend switch from the settings, then reports the bind as finished.
     */
    public void bind(LearningReminderSettings settings, boolean notificationsEnabled) {
        for (PushInfoDTO pushInfo : settings.getPushInfo()) {
            // If several entries are typed weekend, the last one wins; the switch is on only when
            // that entry and notifications are both enabled.
            if (pushInfo.getType().equals("weekend")) {
                weekendTimeToggle.setChecked(pushInfo.getEnabled() && notificationsEnabled);
            }
        }
        controller.reminderBindFinished();
    }

    /**
     * New settings with an empty list for the screen to fill; the one caller passes false, and the
     * flag changes nothing here.
     */
    public LearningReminderSettings getLearningReminderSettings(boolean flag) {
        return new LearningReminderSettings();
    }
}
