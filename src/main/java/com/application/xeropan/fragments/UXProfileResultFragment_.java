/*
 * Subclass of UXProfileResultFragment that copies the isFriendProfile argument from the arguments
 * bundle into the field during onCreate, and inflates fragment_profile_result when the parent
 * supplies no view; its nested builder writes that argument into the bundle.
 */
package com.application.xeropan.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.xeropan.R;

import org.androidannotations.api.builder.FragmentBuilder;

public final class UXProfileResultFragment_ extends UXProfileResultFragment {

    /**
     * The single key used both by the builder when writing and by injectFragmentArguments_ when
     * reading.
     */
    public final static String IS_FRIEND_PROFILE_ARG = "isFriendProfile";

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Copies the argument before the parent's onCreate runs, so the field is already set for
        // every later lifecycle step.
        injectFragmentArguments_();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to fragment_profile_result only when the parent returns null, and does not
        // attach it, leaving that to the fragment manager.
        return contentView != null ? contentView : inflater.inflate(R.layout.fragment_profile_result, container, false);
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // A missing bundle or missing key leaves isFriendProfile unchanged, which is false on a
        // new instance.
        if (args != null && args.containsKey(IS_FRIEND_PROFILE_ARG)) {
            isFriendProfile = args.getBoolean(IS_FRIEND_PROFILE_ARG);
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, UXProfileResultFragment> {

        @Override
        public UXProfileResultFragment build() {
            UXProfileResultFragment_ fragment_ = new UXProfileResultFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Returns the builder itself, so calls chain, as in
         * builder().isFriendProfile(true).build().
         */
        public FragmentBuilder_ isFriendProfile(boolean isFriendProfile) {
            args.putBoolean(IS_FRIEND_PROFILE_ARG, isFriendProfile);
            return this;
        }
    }
}
