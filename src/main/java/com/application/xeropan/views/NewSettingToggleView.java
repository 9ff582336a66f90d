/*
 * Inflates view_new_setting_toggle into this layout and binds a text and a switch state in one
 * call; the switch is also exposed for callers that set it directly.
 */
package com.application.xeropan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.application.xeropan.R;

/**
 * A setting's label with its switch.
 */
public class NewSettingToggleView extends LinearLayout {
    private final TextView label;
    private final SwitchCompat switchButton;

    public NewSettingToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_new_setting_toggle, this);
        label = findViewById(R.id.label);
        switchButton = findViewById(R.id.switchButton);
    }

    /**
     * A setChecked made through this getter reaches whatever listener bindToggle left set.
     */
    public SwitchCompat getSwitchButton() {
        return switchButton;
    }

    /**
     * The state is set before the listener, so binding reports no change.
     */
    public void bindToggle(String text, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        label.setText(text);
        // Clearing first keeps a listener left from an earlier bind from hearing the new state
        // too.
        switchButton.setOnCheckedChangeListener(null);
        switchButton.setChecked(checked);
        switchButton.setOnCheckedChangeListener(listener);
    }
}
