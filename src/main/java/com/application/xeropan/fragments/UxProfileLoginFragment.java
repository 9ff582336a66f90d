package com.application.xeropan.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.application.xeropan.R;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

/**
 * Asks a user who has not signed in with a provider to do so; closed until opened.
 */
@EFragment(R.layout.fragment_profile_login)
public class UxProfileLoginFragment extends Fragment {

    @FragmentArg
    protected boolean openedByDefault;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (openedByDefault) {
            openContainer();
        }
    }

    public void openContainer() {
        if (getView() != null) {
            getView().findViewById(R.id.loginPrompt).setVisibility(View.VISIBLE);
        }
    }
}
