package com.application.xeropan.modules.tooltip;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.TextView;

import com.application.xeropan.android.XeropanApplication_;

import org.androidannotations.annotations.EBean;

/**
 * Hints shown until the user confirms them, each type once.
 */
@EBean
public class TooltipManager {
    private final SharedPreferences confirmed = XeropanApplication_.getInstance().getSharedPreferences("tooltips", Context.MODE_PRIVATE);

    public boolean shouldShow(TooltipType type) {
        return !confirmed.getBoolean(type.name(), false);
    }

    public void createTooltip(Context context, TooltipType type, ViewGroup container) {
        createTooltip(context, type, container, null);
    }

    /**
     * Shows the hint in the container; a tap confirms it, removes it and tells the listener (may be null).
     */
    public void createTooltip(Context context, final TooltipType type, final ViewGroup container, final TooltipListener listener) {
        TextView tooltip = new TextView(context);
        tooltip.setText(type.text);
        tooltip.setOnClickListener(view -> {
            confirmed.edit().putBoolean(type.name(), true).apply();
            container.removeView(view);
            if (listener != null) {
                listener.okButtonClicked();
            }
        });
        container.removeAllViews();
        container.addView(tooltip);
    }
}
