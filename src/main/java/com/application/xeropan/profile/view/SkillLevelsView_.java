/*
 * Builder that constructs the view in code and then calls onFinishInflate on it itself before
 * returning it.
 */
package com.application.xeropan.profile.view;

import android.content.Context;

public final class SkillLevelsView_ extends SkillLevelsView {

    public SkillLevelsView_(Context context) {
        super(context);
    }

    public static SkillLevelsView build(Context context) {
        SkillLevelsView_ instance = new SkillLevelsView_(context);
        instance.onFinishInflate();
        return instance;
    }
}
