package com.application.xeropan.views;

import android.content.Context;
import android.widget.TextView;

import com.application.xeropan.R;

import org.androidannotations.annotations.EView;

/**
 * The invitation under a list's first section: to Pro for a free user, to more topics for Pro.
 */
@EView
public class ThematicInvitationItemView extends TextView {

    public ThematicInvitationItemView(Context context) {
        super(context);
    }

    public void bind(boolean isPro) {
        setText(isPro ? R.string.invitation_pro : R.string.invitation_free);
    }
}
