/*
 * Inflates the title bar layout without attaching it to the container. init then writes the title
 * and sends back-icon clicks to the given activity's onBackPressed.
 */
package com.application.xeropan.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.application.xeropan.R;

/**
 * A screen's title with a back icon that acts as the back button.
 */
public class TitleBar extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_title_bar, container, false);
    }

    /**
     * Call only after onCreateView has produced the view, because requireView throws
     * IllegalStateException before then; calling it again replaces both the title and the click
     * listener.
     */
    public void init(final Activity activity, String title) {
        ((TextView) requireView().findViewById(R.id.titleText)).setText(title);
        requireView().findViewById(R.id.backIcon).setOnClickListener(v -> activity.onBackPressed());
    }

    /**
     * Also needs the view to exist already; it swaps only the image, so the listener set by init
     * stays on the icon.
     */
    public void setBackIcon(int drawableId) {
        ((ImageView) requireView().findViewById(R.id.backIcon)).setImageResource(drawableId);
    }
}
