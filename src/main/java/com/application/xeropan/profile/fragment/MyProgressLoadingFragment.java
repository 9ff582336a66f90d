package com.application.xeropan.profile.fragment;

import androidx.fragment.app.Fragment;

import com.application.xeropan.R;

import org.androidannotations.annotations.EFragment;

/**
 * The progress page's placeholder while the profile loads.
 */
@EFragment(R.layout.view_my_results)
public class MyProgressLoadingFragment extends Fragment {
}
