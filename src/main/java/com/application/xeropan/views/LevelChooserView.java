/*
 * A seek bar counting levels from 1: progress 0 is level 1, and setLevel(3) sets progress 2.
 */
package com.application.xeropan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A slider over the levels, from level 1.
 */
public class LevelChooserView extends SeekBar {
    public LevelChooserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getLevel() {
        return getProgress() + 1;
    }

    public void setLevel(int level) {
        setProgress(level - 1);
    }
}
