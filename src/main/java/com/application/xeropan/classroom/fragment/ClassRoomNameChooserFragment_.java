package com.application.xeropan.classroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.application.xeropan.R;
import com.application.xeropan.android.XeropanApplication_;
import com.application.xeropan.classroom.model.ClassRoom;
import com.application.xeropan.net.WebServerService_;
import com.application.xeropan.shop.logic.SalesFlowManager_;
import com.application.xeropan.views.UxMainButtonView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ClassRoomNameChooserFragment_
  extends ClassRoomNameChooserFragment
  implements HasViews, OnViewChangedListener
{

    public static final String CLASSROOM_ARG = "classroom";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        app = XeropanApplication_.getInstance();
        webServerService = WebServerService_.getInstance_(getActivity());
        salesFlowManager = SalesFlowManager_.getInstance_(getActivity());
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(CLASSROOM_ARG)) {
                classroom = ((ClassRoom) args_.getSerializable(CLASSROOM_ARG));
            }
        }
    }

    @SuppressWarnings({
        "unchecked"
    })
    public<T extends View> T internalFindViewById(int id) {
        View view = this.contentView_;
        if (view == null) {
            return null;
        }
        return ((T)(view.findViewById(id)));
    }

    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_classroom_name_chooser, container, false);
        }
        return contentView_;
    }

    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        nameInput = null;
        actionButton = null;
        secondaryActionButton = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        nameInput = ((EditText) hasViews.internalFindViewById(R.id.nameInput));
        actionButton = ((UxMainButtonView) hasViews.internalFindViewById(R.id.actionButton));
        secondaryActionButton = ((UxMainButtonView) hasViews.internalFindViewById(R.id.secondaryActionButton));
        init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class FragmentBuilder_
      extends FragmentBuilder<FragmentBuilder_, ClassRoomNameChooserFragment>
    {


        @Override
        public ClassRoomNameChooserFragment build() {
            ClassRoomNameChooserFragment_ fragment_ = new ClassRoomNameChooserFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ classroom(ClassRoom classroom) {
            args.putSerializable(CLASSROOM_ARG, classroom);
            return this;
        }

    }

}
