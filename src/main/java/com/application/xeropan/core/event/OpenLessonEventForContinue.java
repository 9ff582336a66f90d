/*
 * Immutable event holding one lesson, set in the constructor and with no getter.
 */
package com.application.xeropan.core.event;

import com.application.xeropan.models.viewmodel.LessonVM;

public class OpenLessonEventForContinue {
    private final LessonVM lesson;

    public OpenLessonEventForContinue(LessonVM lesson) {
        this.lesson = lesson;
    }
}
