/*
 * Each button shows the loading indicator and starts its sign-in. notifyLoggedIn then checks the
 * returned user, stores the token and the user on the app, and sends a join request for the
 * activity's classroom code. A successful join stores the student on both the activity and the
 * app, then moves on to the interest chooser. A failed join goes to ClassRoomErrorHandler, whose
 * retry repeats the whole step with the same user.
 */
package com.application.xeropan.fragments;

import com.application.xeropan.ClassRoomOnboardingActivity;
import com.application.xeropan.R;
import com.application.xeropan.classroom.model.Student;
import com.application.xeropan.classroom.utils.ClassRoomErrorHandler;
import com.application.xeropan.models.dto.UserDTO;
import com.application.xeropan.utils.DialogErrorMessageAdapter;
import com.application.xeropan.utils.DialogMessage;
import com.application.xeropan.views.BaseLoginButtonView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The classroom onboarding's sign-in page: a Facebook or Google sign-in, then the join as that user.
 */
@EFragment(R.layout.fragment_social_login)
public class SocialLoginFragment extends BaseLoginFragment {

    @ViewById
    BaseLoginButtonView facebookLogin;
    @ViewById
    BaseLoginButtonView googleLogin;

    @AfterViews
    void init() {
        // The loading indicator goes up before the sign-in starts. The success callback of the
        // join, or handleLinkCredentialError, takes it down again.
        facebookLogin.bindButtonOnLoginRecommendation(BaseLoginButtonView.ButtonType.Facebook, getString(R.string.LoginRecommendationFragment_facebook_button_text), view -> {
            getXActivity().showXLoading();
            logInWithFacebook();
        });
        googleLogin.bindButtonOnLoginRecommendation(BaseLoginButtonView.ButtonType.Google, getString(R.string.LoginRecommendationFragment_google_button_text), view -> {
            getXActivity().showXLoading();
            startConnect();
        });
    }

    @Override
    public void notifyLoggedIn(final UserDTO user) {
        final ClassRoomOnboardingActivity activity = (ClassRoomOnboardingActivity) getActivity();
        // A null or invalid user gets an error dialog without a retry, and no join request is
        // sent.
        if (user == null || !user.isValid()) {
            activity.handleError(new DialogMessage(getString(R.string.loginAuthError), DialogMessage.DialogType.ERROR, new DialogErrorMessageAdapter()));
            return;
        }
        // The access token and the user are set on the app before the join request goes out.
        app.setAccessToken(user.getAccessToken());
        app.setUser(user);
        activity.startJoinRequest(activity.getClassRoom().getCode(), user, new Callback<Student>() {
            @Override
            public void success(Student student, Response response) {
                activity.hideXLoading();
                activity.setStudent(student);
                app.setStudent(student);
                activity.navigateToInterestChooserFromSocialLogin();
            }

            @Override
            public void failure(RetrofitError error) {
                // The retry calls notifyLoggedIn again with the same user, which stores the
                // credentials once more and resends the join.
                ClassRoomErrorHandler.handleError(error, activity, () -> notifyLoggedIn(user));
            }
        });
    }

    @Override
    public void handleLinkCredentialError(String error) {
        // Only hides the loading indicator. The error text is not shown to the user.
        getXActivity().hideXLoading();
    }
}
