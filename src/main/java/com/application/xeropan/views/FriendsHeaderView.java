/*
 * Lists friends as tappable text rows below a spinner that is always the first child;
 * refreshFriends rebuilds the rows on each call and setLoading only toggles the spinner.
 */
package com.application.xeropan.views;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.application.xeropan.ProfileFriendActivity;
import com.application.xeropan.models.dto.FriendDTO;

import java.util.List;

/**
 * The user's friends, each opening the friend's profile.
 */
public class FriendsHeaderView extends LinearLayout {
    private final ProgressBar loading;

    public FriendsHeaderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        loading = new ProgressBar(context);
        loading.setVisibility(GONE);
        addView(loading);
    }

    public void refreshFriends(List<FriendDTO> friends) {
        // Keeps only the spinner at index 0: with three old rows getChildCount() is 4, so views 1
        // to 3 go.
        removeViews(1, getChildCount() - 1);
        for (final FriendDTO friend : friends) {
            TextView row = new TextView(getContext());
            row.setText(friend.getName());
            // Each listener keeps its own friend, so a tap opens that row's friend by id.
            row.setOnClickListener(view -> getContext().startActivity(new Intent(getContext(), ProfileFriendActivity.class)
                    .putExtra(ProfileFriendActivity.USER_ID, friend.getId())));
            addView(row);
        }
    }

    /**
     * The friend's profile is the same wherever it was opened from.
     */
    public void setOpenFrom(ProfileFriendActivity.OpenFrom openFrom) {
    }

    public void setLoading(boolean loading) {
        this.loading.setVisibility(loading ? VISIBLE : GONE);
    }
}
