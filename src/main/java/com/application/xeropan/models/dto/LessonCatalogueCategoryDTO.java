package com.application.xeropan.models.dto;

/**
 * A category of the lesson catalogue: its name and its lessons.
 */
public class LessonCatalogueCategoryDTO extends GrammarsDTO.Group {
}
