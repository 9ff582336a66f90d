/*
 * Flattens lesson sections into parallel lists of lessons and their position flags, which every
 * bind hands to the item view with the adapter's mode.
 */
package com.application.xeropan.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.application.xeropan.LessonListActivity;
import com.application.xeropan.models.PositionInfo;
import com.application.xeropan.models.dto.LessonDTO;
import com.application.xeropan.views.LessonListItemView;
import com.application.xeropan.views.LessonListItemView_;

import java.util.ArrayList;
import java.util.List;

/**
 * Lesson cards in sections, each card told where it stands.
 */
public class LessonRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public enum ItemLocation {
        ON_LESSON_LIST, ON_EVALUATION
    }

    private final LessonListActivity.Mode mode;
    /**
     * lessons and positions always share indices; setSections is the only place that fills them.
     */
    private final List<LessonDTO> lessons = new ArrayList<>();
    private final List<PositionInfo> positions = new ArrayList<>();

    public LessonRecyclerAdapter(LessonListActivity.Mode mode) {
        this.mode = mode;
    }

    public void setSections(List<List<LessonDTO>> sections) {
        lessons.clear();
        positions.clear();
        // The total count comes first so the final lesson of all sections can be flagged while
        // adding.
        int count = 0;
        for (List<LessonDTO> section : sections) {
            count += section.size();
        }
        for (int s = 0; s < sections.size(); s++) {
            List<LessonDTO> section = sections.get(s);
            for (int i = 0; i < section.size(); i++) {
                lessons.add(section.get(i));
                // For sections [a, b] and [c]: a is section 0 and first, b is section 0 and last,
                // c is section 1, first, last and final overall. Empty sections add nothing.
                positions.add(new PositionInfo(s, i == 0, i == section.size() - 1, lessons.size() == count));
            }
        }
        notifyDataSetChanged();
    }

    public LessonDTO getLesson(int position) {
        return lessons.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LessonListItemView view = LessonListItemView_.build(parent.getContext());
        // Rows fill the list's width and wrap their content in height.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * Every row is bound with two false flags and ON_LESSON_LIST, whatever the mode.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((LessonListItemView) holder.itemView).bind(positions.get(position), lessons.get(position), mode, false, false,
                ItemLocation.ON_LESSON_LIST);
    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }
}
