/*
 * Subclass of UxProfileLoginFragment that copies openedByDefault from the arguments bundle into
 * the field during onCreate, and inflates fragment_profile_login when the parent supplies no view;
 * its nested builder writes that argument into the bundle.
 */
package com.application.xeropan.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.xeropan.R;

import org.androidannotations.api.builder.FragmentBuilder;

public final class UxProfileLoginFragment_ extends UxProfileLoginFragment {

    /**
     * The single key used by the builder when writing and by injectFragmentArguments_ when
     * reading.
     */
    public final static String OPENED_BY_DEFAULT_ARG = "openedByDefault";

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onCreate comes before onViewCreated, so the parent already holds the flag when it
        // decides whether to open the prompt.
        injectFragmentArguments_();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates fragment_profile_login only when the parent's onCreateView returns null, and
        // does not attach it to the container.
        return contentView != null ? contentView : inflater.inflate(R.layout.fragment_profile_login, container, false);
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // With no bundle or no key, openedByDefault stays false and the prompt starts closed.
        if (args != null && args.containsKey(OPENED_BY_DEFAULT_ARG)) {
            openedByDefault = args.getBoolean(OPENED_BY_DEFAULT_ARG);
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, UxProfileLoginFragment> {

        @Override
        public UxProfileLoginFragment build() {
            UxProfileLoginFragment_ fragment_ = new UxProfileLoginFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Returns the builder itself so calls chain, as in
         * builder().openedByDefault(true).build().
         */
        public FragmentBuilder_ openedByDefault(boolean openedByDefault) {
            args.putBoolean(OPENED_BY_DEFAULT_ARG, openedByDefault);
            return this;
        }
    }
}
