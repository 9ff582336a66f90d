/*
 * Shows a plain ListView of lesson names, which bind fills from a lesson list, and opens the
 * tapped lesson through the hosting XActivity.
 */
package com.application.xeropan.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.application.xeropan.core.XActivity;
import com.application.xeropan.models.dto.LessonDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of grammar lessons by name; a tapped one opens.
 */
public class GrammarListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is a bare ListView, which is why bind can cast requireView() to ListView.
        return new ListView(inflater.getContext());
    }

    /**
     * Must be called after the view is created, because requireView throws before that. Names are
     * added in list order, so a clicked position indexes the same lesson in lessons. Opening the
     * lesson passes an empty completion callback.
     */
    public void bind(List<LessonDTO> lessons) {
        List<String> names = new ArrayList<>();
        for (LessonDTO lesson : lessons) {
            names.add(lesson.getName());
        }
        ListView list = (ListView) requireView();
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> ((XActivity) requireActivity()).openLesson(lessons.get(position), () -> { }));
    }
}
