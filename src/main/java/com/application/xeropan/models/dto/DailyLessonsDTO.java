/*
 * Read-only holder of a page number, the page count and that page's lesson list; with no setters,
 * values come only from outside the shown methods.
 */
package com.application.xeropan.models.dto;

import java.util.List;

/**
 * A page of the week's lessons.
 */
public class DailyLessonsDTO {
    private int page;
    private int pageCount;
    private List<LessonDTO> lessons;

    public int getPage() {
        return page;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<LessonDTO> getLessons() {
        return lessons;
    }
}
