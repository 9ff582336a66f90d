package com.application.xeropan.classroom.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.application.xeropan.ClassRoomOnboardingActivity;
import com.application.xeropan.R;
import com.application.xeropan.android.XeropanApplication;
import com.application.xeropan.classroom.model.ClassRoom;
import com.application.xeropan.classroom.model.NameRequest;
import com.application.xeropan.classroom.model.Student;
import com.application.xeropan.models.dto.ProfileDTO;
import com.application.xeropan.models.dto.UserDTO;
import com.application.xeropan.net.WebServerService;
import com.application.xeropan.shop.logic.SalesFlowManager;
import com.application.xeropan.utils.DialogErrorMessageAdapter;
import com.application.xeropan.utils.DialogMessage;
import com.application.xeropan.views.UxMainButtonView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The onboarding's first page: the student's name, saved before the class is joined, or a social
 * sign-in instead.
 */
@EFragment(R.layout.fragment_classroom_name_chooser)
public class ClassRoomNameChooserFragment extends Fragment {

    @FragmentArg
    ClassRoom classroom;

    @App
    XeropanApplication app;
    @Bean
    WebServerService webServerService;
    @Bean
    SalesFlowManager salesFlowManager;

    @ViewById
    EditText nameInput;
    @ViewById
    UxMainButtonView actionButton;
    @ViewById
    UxMainButtonView secondaryActionButton;

    @AfterViews
    void init() {
        actionButton.bind(getString(R.string.classroom_name_chooser_action), new ClassRoomNameClickListener(this));
        secondaryActionButton.bind(getString(R.string.classroom_name_chooser_social_login), new ClassRoomNameButtonClickListener(this));
    }

    private ClassRoomOnboardingActivity getOnboardingActivity() {
        return (ClassRoomOnboardingActivity) getActivity();
    }

    void onActionClicked(final View view) {
        String name = nameInput.getText().toString().trim();
        if (name.isEmpty()) {
            return;
        }
        getOnboardingActivity().showXLoading();
        webServerService.updateUserName(new NameRequest(name), new Callback<ProfileDTO>() {
            @Override
            public void success(ProfileDTO profile, Response response) {
                app.setUser(profile.getUser());
                join(classroom, profile.getUser());
            }

            @Override
            public void failure(RetrofitError error) {
                getOnboardingActivity().handleError(new DialogMessage(error.getMessage(), DialogMessage.DialogType.ERROR, new DialogErrorMessageAdapter() {
                    @Override
                    public void onRetry() {
                        onActionClicked(view);
                    }
                }));
            }
        });
    }

    void onSecondaryActionClicked(View view) {
        getOnboardingActivity().navigateToSocialLogin();
    }

    void join(ClassRoom classRoom, UserDTO user) {
        getOnboardingActivity().startJoinRequest(classRoom.getCode(), user, new ClassRoomNameJoinCallback(this, classRoom, user));
    }

    /**
     * Reloads the user who has joined, then goes on to the interests.
     */
    void refreshUser(Student student) {
        salesFlowManager.refreshUser()
                .done(new ClassRoomNameDoneListener(this, student))
                .fail(new ClassRoomNameFailListener(this, student));
    }

    void onProfileRequestDone(Student student, ProfileDTO profile) {
        getOnboardingActivity().hideXLoading();
        getOnboardingActivity().setStudent(student);
        app.setStudent(student);
        getOnboardingActivity().navigateToInterestChooser();
    }

    void onProfileRequestFailed(final Student student, RetrofitError error) {
        getOnboardingActivity().handleError(new DialogMessage(error.getMessage(), DialogMessage.DialogType.ERROR, new DialogErrorMessageAdapter() {
            @Override
            public void onRetry() {
                refreshUser(student);
            }
        }));
    }
}
