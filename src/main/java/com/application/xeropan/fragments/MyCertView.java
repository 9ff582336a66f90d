/*
 * Vertical list with one text row for each island, showing either that the island's certificate is
 * done or the island's current progress.
 */
package com.application.xeropan.fragments;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.application.xeropan.R;
import com.application.xeropan.models.dto.IslandProgressionDTO;

import org.androidannotations.annotations.EViewGroup;

import java.util.List;

/**
 * Each island's progress towards its certificate.
 */
@EViewGroup
public class MyCertView extends LinearLayout {

    public MyCertView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void bind(List<IslandProgressionDTO> islands) {
        // Old rows are removed first, so each bind replaces the list. A progress of 100 or more,
        // such as 120, uses the done text, while 99 shows the progress text with that value.
        removeAllViews();
        for (IslandProgressionDTO island : islands) {
            TextView row = new TextView(getContext());
            row.setText(island.getProgress() >= 100 ? getContext().getString(R.string.cert_done, island.getName())
                    : getContext().getString(R.string.cert_progress, island.getName(), island.getProgress()));
            addView(row);
        }
    }
}
