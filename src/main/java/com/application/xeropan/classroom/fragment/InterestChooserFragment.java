package com.application.xeropan.classroom.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.application.xeropan.R;
import com.application.xeropan.android.XeropanApplication;
import com.application.xeropan.core.XActivity;
import com.application.xeropan.views.UxMainButtonView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

/**
 * The onboarding's last page: the student ticks interests, which are saved as an option of the user.
 */
@EFragment(R.layout.fragment_interest_chooser)
public class InterestChooserFragment extends Fragment {

    @App
    XeropanApplication app;

    @ViewById
    LinearLayout interestContainer;
    @ViewById
    UxMainButtonView actionButton;

    @AfterViews
    void init() {
        for (String interest : getResources().getStringArray(R.array.classroom_interests)) {
            CheckBox box = new CheckBox(getActivity());
            box.setText(interest);
            interestContainer.addView(box);
        }
        actionButton.bind(getString(R.string.classroom_interest_chooser_action), new InterestChooserClickListener(this));
    }

    void onActionClicked(View view) {
        List<String> interests = new ArrayList<>();
        for (int i = 0; i < interestContainer.getChildCount(); i++) {
            CheckBox box = (CheckBox) interestContainer.getChildAt(i);
            if (box.isChecked()) {
                interests.add(box.getText().toString());
            }
        }
        ((XActivity) getActivity()).showXLoading();
        saveInterests(TextUtils.join(",", interests));
    }

    void saveInterests(String interests) {
        ((XActivity) getActivity()).setOption("classroom_interests", interests, new InterestChooserSaveCallback(this, interests));
    }

    void onInterestsSaved() {
        app.getSettings().setClassroomInterestChooserShown(true);
        ((XActivity) getActivity()).finishWithOk();
    }
}
