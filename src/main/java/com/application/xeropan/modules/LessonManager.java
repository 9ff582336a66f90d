package com.application.xeropan.modules;

import com.application.xeropan.models.dto.LessonCatalogueCategoryDTO;

import org.androidannotations.annotations.EBean;

import java.util.List;

/**
 * Keeps the lesson catalogue last fetched for the screen that lists it.
 */
@EBean(scope = EBean.Scope.Singleton)
public class LessonManager {
    private List<LessonCatalogueCategoryDTO> catalogue;

    public List<LessonCatalogueCategoryDTO> getCatalogue() {
        return catalogue;
    }

    public void setCatalogue(List<LessonCatalogueCategoryDTO> catalogue) {
        this.catalogue = catalogue;
    }
}
