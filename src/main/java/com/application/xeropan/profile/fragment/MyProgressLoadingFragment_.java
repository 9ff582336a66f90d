/*
 * Subclass of MyProgressLoadingFragment that inflates view_my_results when the superclass supplies
 * no view, and exposes view lookup by id. It has no injected fields or bound views, so init_ is
 * empty and onDestroyView only drops the content view. Instances come from the nested builder.
 */
package com.application.xeropan.profile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.xeropan.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyProgressLoadingFragment_
    extends MyProgressLoadingFragment
    implements HasViews
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static MyProgressLoadingFragment_.FragmentBuilder_ builder() {
        return new MyProgressLoadingFragment_.FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier around creation and restores the previous one
        // afterward.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.view_my_results, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies listeners on this instance's notifier; init_ registers none here.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void init_(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view exists or after it is destroyed.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MyProgressLoadingFragment_.FragmentBuilder_, MyProgressLoadingFragment>
    {


        /**
         * Builds the concrete subclass and passes on the builder's arguments.
         */
        @Override
        public MyProgressLoadingFragment build() {
            MyProgressLoadingFragment_ fragment_ = new MyProgressLoadingFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
