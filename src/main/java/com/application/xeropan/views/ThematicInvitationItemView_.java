/*
 * Makes the invitation view in code: build calls onFinishInflate itself, since no layout inflater
 * will, before handing the view back.
 */
package com.application.xeropan.views;

import android.content.Context;

public final class ThematicInvitationItemView_ extends ThematicInvitationItemView {

    public ThematicInvitationItemView_(Context context) {
        super(context);
    }

    public static ThematicInvitationItemView build(Context context) {
        ThematicInvitationItemView_ instance = new ThematicInvitationItemView_(context);
        instance.onFinishInflate();
        return instance;
    }
}
