/*
 * Writes a ProfileFragmentVM's name and level into the header's two text views. bind and
 * onViewCreated both end in show, which writes only once the data and the view are both present,
 * so whichever of the two comes last fills the header.
 */
package com.application.xeropan.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.application.xeropan.R;
import com.application.xeropan.models.viewmodel.ProfileFragmentVM;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

/**
 * A profile's header: the name and the level; shown once both the view and the data are there.
 */
@EFragment(R.layout.fragment_profile_result)
public class UXProfileResultFragment extends Fragment {

    @FragmentArg
    protected boolean isFriendProfile;

    /**
     * Null until bind is called; show skips all writing while it is null.
     */
    private ProfileFragmentVM profile;

    public void bind(ProfileFragmentVM profile, boolean isFriendProfile, boolean animate) {
        this.profile = profile;
        show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        show();
    }

    private void show() {
        // Does nothing before the view exists or once it is gone; the level is formatted through
        // the current_level string with the profile's level as its argument.
        if (profile != null && getView() != null) {
            ((TextView) getView().findViewById(R.id.profileName)).setText(profile.getName());
            ((TextView) getView().findViewById(R.id.profileLevel)).setText(getString(R.string.current_level, profile.getLevel()));
        }
    }
}
