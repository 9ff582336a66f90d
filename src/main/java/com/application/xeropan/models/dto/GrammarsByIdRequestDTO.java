/*
 * Holds a list of lesson ids that is fixed by the constructor and has no getter.
 */
package com.application.xeropan.models.dto;

import java.util.List;

public class GrammarsByIdRequestDTO {
    private final List<Integer> lessonIds;

    public GrammarsByIdRequestDTO(List<Integer> lessonIds) {
        this.lessonIds = lessonIds;
    }
}
