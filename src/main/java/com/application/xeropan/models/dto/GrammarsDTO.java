/*
 * Read-only level record holding an int level, a name and a list of Group. Each Group holds a name
 * and a list of LessonDTO, and any list stays null if it is never filled.
 */
package com.application.xeropan.models.dto;

import java.util.List;

/**
 * One level: its tab name and its groups of lessons.
 */
public class GrammarsDTO {
    private int level;
    private String name;
    private List<Group> groups;

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public List<Group> getGroups() {
        return groups;
    }

    /**
     * Also the base of LessonCatalogueCategoryDTO, so catalogue categories have this same
     * name-and-lessons shape.
     */
    public static class Group {
        private String name;
        private List<LessonDTO> lessons;

        public String getName() {
            return name;
        }

        public List<LessonDTO> getLessons() {
            return lessons;
        }
    }
}
