package com.application.xeropan;

import android.os.Bundle;

import com.application.xeropan.core.XActivity;
import com.application.xeropan.fragments.ProfileFragment;

/**
 * A friend's profile: the user id extra names the friend.
 */
public class ProfileFriendActivity extends XActivity {
    public static final String USER_ID = "user_id";

    /**
     * Where the friend's profile was opened from.
     */
    public enum OpenFrom {
        PROFILE
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, ProfileFragment.forFriend(getIntent().getIntExtra(USER_ID, 0)))
                    .commit();
        }
    }
}
