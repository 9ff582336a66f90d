/*
 * Shows the signed-in user's current island number through the current_level string. The text is
 * set at construction and again only when refresh is called.
 */
package com.application.xeropan.views;

import android.content.Context;
import android.widget.TextView;

import com.application.xeropan.R;
import com.application.xeropan.android.XeropanApplication_;
import com.application.xeropan.models.dto.UserDTO;

import org.androidannotations.annotations.EView;

/**
 * The signed-in user's current level.
 */
@EView
public class CurrentLevelView extends TextView {

    public CurrentLevelView(Context context) {
        super(context);
        refresh();
    }

    /**
     * Reads the user afresh on each call, so callers must call it again after the user changes.
     */
    public void refresh() {
        UserDTO user = XeropanApplication_.getInstance().getUser();
        // With no user, the level shown is 0.
        setText(getContext().getString(R.string.current_level, user == null ? 0 : user.getCurrentIsland()));
    }
}
