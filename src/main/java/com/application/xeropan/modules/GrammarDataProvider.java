/*
 * Grammar level store that adds a case-insensitive name search over the cached skeleton, walking
 * each level, its groups and each group's lessons.
 */
package com.application.xeropan.modules;

import com.application.xeropan.models.dto.GrammarsDTO;
import com.application.xeropan.models.dto.LessonDTO;

import org.androidannotations.annotations.EBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@EBean
public class GrammarDataProvider extends LevelDataProvider<GrammarsDTO> {

    /**
     * Ids of the skeleton's lessons whose name holds the query, ignoring case.
     */
    public List<Integer> findLessonIds(String query) {
        List<Integer> ids = new ArrayList<>();
        // Both sides are lowered with Locale.ROOT, so the match does not depend on the device
        // locale; e.g. the query "Past" matches a lesson named "Simple past".
        String needle = query.toLowerCase(Locale.ROOT);
        // With no skeleton set yet, the result is an empty list, not null.
        if (getSkeleton() != null) {
            for (GrammarsDTO level : getSkeleton()) {
                for (GrammarsDTO.Group group : level.getGroups()) {
                    for (LessonDTO lesson : group.getLessons()) {
                        if (lesson.getName().toLowerCase(Locale.ROOT).contains(needle)) {
                            // A lesson listed in several groups is added once per listing, so ids
                            // can repeat.
                            ids.add(lesson.getId());
                        }
                    }
                }
            }
        }
        return ids;
    }
}
