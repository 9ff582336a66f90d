/*
 * Shows a screen offering Facebook or Google sign-in and carries a successful login on to the next
 * screen. After the views are bound, init sets up both buttons so that a tap disables every
 * control and starts the matching flow, and sizes the top spacer to the notch height. Results
 * arrive through onActivityResult and notifyLoggedIn: a valid user is stored on the application,
 * classroom or Nexus members first have their student record fetched in the background, and
 * doAfterSuccessFulLogin then posts the login event and moves on. An invalid user re-enables the
 * buttons, hides the loading overlay and shows an error dialog with a retry.
 */
package com.application.xeropan.fragments;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.application.xeropan.R;
import com.application.xeropan.SplashActivity;
import com.application.xeropan.SplashActivity_;
import com.application.xeropan.classroom.model.Student;
import com.application.xeropan.classroom.utils.ClassRoomErrorHandler;
import com.application.xeropan.core.ServiceBus;
import com.application.xeropan.core.event.CloseLoginRecommendationEvent;
import com.application.xeropan.core.event.UserLoggedInEvent;
import com.application.xeropan.game.GameActivity;
import com.application.xeropan.interfaces.ClassroomRetryCallback;
import com.application.xeropan.models.dto.UserDTO;
import com.application.xeropan.net.AnalyticsManager;
import com.application.xeropan.utils.DialogErrorMessageAdapter;
import com.application.xeropan.utils.DialogMessage;
import com.application.xeropan.utils.RunTask;
import com.application.xeropan.utils.UiUtils;
import com.application.xeropan.views.BaseLoginButtonView;
import com.google.android.gms.auth.api.Auth;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

@EFragment(R.layout.fragment_login_recommendation)
public class LoginRecommendationFragment extends BaseLoginFragment {
    @ViewById
    BaseLoginButtonView facebookLogin;

    @ViewById
    BaseLoginButtonView googleLogin;

    @ViewById
    LinearLayout close;

    @ViewById
    FrameLayout notchContainer;

    @Bean
    AnalyticsManager analyticsManager;

    @ViewById
    AppCompatTextView loginHeaderText;

    @AfterViews
    void init() {
        // Each link of the chain is null-checked; only a user whose tutorial A/B info marks a test
        // user gets the alternative header text.
        if (app.getUser() != null && app.getUser().getTutorialAbInfo() != null && app.getUser().getTutorialAbInfo().isTestUser()) {
            loginHeaderText.setText(getResources().getString(R.string.LoginRecommendationFragment_text_b_version));
        }
        // Disabling all controls before starting the flow stops a second tap from starting another
        // login; resetButtons restores them on failure or cancel.
        facebookLogin.bindButtonOnLoginRecommendation(BaseLoginButtonView.ButtonType.Facebook, getResources().getString(R.string.LoginRecommendationFragment_facebook_button_text), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableButtons();
                facebookLogin();
            }
        });

        googleLogin.bindButtonOnLoginRecommendation(BaseLoginButtonView.ButtonType.Google, getResources().getString(R.string.LoginRecommendationFragment_google_button_text), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableButtons();
                googleLogin();
            }
        });

        // The listener removes itself on the first layout pass, so the spacer is sized once, and
        // only on devices UiUtils reports as having a notch.
        notchContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (notchContainer != null) {
                    notchContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    if (UiUtils.hasNotch(getActivity())) {
                        int notchHeight = UiUtils.getNotchHeight(getActivity());
                        notchContainer.getLayoutParams().height = notchHeight;
                    }
                }
            }
        });
    }

    @Click(R.id.close)
    public void closeLoginRecommendation() {
        // Only the event is posted to the default EventBus; this fragment does no closing itself,
        // which is left to whatever subscribes.
        EventBus.getDefault().post(new CloseLoginRecommendationEvent());
    }

    /**
     * The close control is disabled too, so the screen cannot be dismissed while a login is in
     * progress.
     */
    public void disableButtons() {
        facebookLogin.disable();
        googleLogin.disable();
        close.setEnabled(false);
    }

    public void enableButtons() {
        facebookLogin.enable();
        googleLogin.enable();
        close.setEnabled(true);
    }

    public void resetButtons() {
        facebookLogin.resetButton();
        googleLogin.resetButton();
        close.setEnabled(true);
    }


    @Override
    public void notifyLoggedIn(final UserDTO user) {
        if (user != null && user.isValid()) {
            app.setAccessToken(user.getAccessToken());
            app.setUser(user);
            boolean islandChanged = false;
            // islandChanged later decides whether a GameActivity host restarts the task from the
            // splash screen.
            if (this.app.getCurrentIsland() != user.getCurrentIsland()) {
                islandChanged = true;
            }
            this.app.setLastVisitedIsland(user.getCurrentIsland());
            setLoginSettings(user);

            // Nexus members switch the classroom service to its REST mode before the student
            // lookup; other classroom members use it as set.
            if (user.isClassroomOrNexusMember()) {
                if (user.isNexusMember()) {
                    getXActivity().classRoomWebServerService.setRestService(true);
                }
                getStudent(user, islandChanged);
            } else {
                doAfterSuccessFulLogin(islandChanged);
            }
        } else {
            resetButtons();
            getXActivity().hideXLoading();
            // A null user or a null message falls back to the loginAuthError string.
            String errorMessage = (user == null || user.getErrorMessage() == null) ? getResources().getString(R.string.loginAuthError) : user.getErrorMessage();
            getXActivity().handleError(new DialogMessage(errorMessage, DialogMessage.DialogType.ERROR, new DialogErrorMessageAdapter() {
                @Override
                public void onRetry() {
                    // Retry runs only while the fragment is still added, and replays
                    // notifyLoggedIn with the same user object.
                    if (isAdded()) {
                        notifyLoggedIn(user);
                    }
                }
            }));
        }
    }

    @Background
    void getStudent(final UserDTO user, final boolean islandChanged) {
        getXActivity().classRoomWebServerService.getStudentById(user.getId(), app.getAccessToken(), new Callback<Student>() {
            @Override
            public void success(Student student, Response response) {
                app.setStudent(student);
                doAfterSuccessFulLogin(islandChanged);
            }

            @Override
            public void failure(RetrofitError error) {
                ClassRoomErrorHandler.handleError(error, getXActivity(), new ClassroomRetryCallback() {
                    @Override
                    public void onRetryRequest() {
                        getStudent(user, islandChanged);
                    }
                });
            }
        });
    }

    @UiThread
    void doAfterSuccessFulLogin(boolean islandChanged) {
        ServiceBus.triggerEvent(new UserLoggedInEvent(UserLoggedInEvent.LoginContext.ISLAND));
        if (getXActivity() instanceof SplashActivity) {
            ((SplashActivity) getActivity()).startGame(false);
        } else if (getXActivity() instanceof GameActivity) {
            if (islandChanged) {
                SplashActivity_.intent(this).flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK).start();
            }
        }
    }

    protected void hideLoading() {
        // Inside GameActivity the overlay is left alone; for any other host it is hidden, and a
        // null activity is skipped.
        if (getXActivity() != null && !(getXActivity() instanceof GameActivity)) {
            getXActivity().hideXLoading();
        }
    }

    public void facebookLogin() {
        Log.d("FACEBOOK LOGIN", "clicked");
        getXActivity().showXLoading();
        showKeyHash();
        logInWithFacebook();
    }

    public void googleLogin() {
        Log.d("GOOGLE LOGIN", "clicked");
        getXActivity().showXLoading();
        startConnect();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        Log.d("LoginRecommendation", "" + requestCode + " < " + resultCode);
        // GameActivity.INFO_CLICK and the two fixed codes are ignored entirely; any other result
        // first shows the loading overlay.
        if (requestCode != GameActivity.INFO_CLICK && requestCode != 12341 && requestCode != 456) {
            Log.d("LoginRecommendation", "show loading");
            getXActivity().showXLoading();
            // Branch order matters: a successful resolve-error result is checked first, then the
            // Google login code, then any cancel, and only what remains reaches the Facebook
            // manager.
            if (requestCode == getGoogleRequestCodeResolveErr() && resultCode == Activity.RESULT_OK) {
                try {
                    // A client that is already connected or connecting, like an
                    // IllegalStateException, is treated as a failed login through
                    // notifyLoggedIn(null).
                    if (mGoogleApiClient.isConnected() || mGoogleApiClient.isConnecting()) {
                        notifyLoggedIn(null);
                    } else {
                        mGoogleApiClient.connect();
                    }
                } catch (IllegalStateException ex) {
                    notifyLoggedIn(null);
                    ex.printStackTrace();
                }
            } else if (requestCode == getGoogleLoginRequestCode()) {
                // The Google login code is handled whatever resultCode is, because the cancel
                // check comes after it.
                handleSignInResult(Auth.GoogleSignInApi.getSignInResultFromIntent(data));
            } else if (resultCode == Activity.RESULT_CANCELED) {
                resetButtons();
                if (getXActivity() != null) {
                    // The overlay is hidden after a 200 ms delay through hideLoading, which does
                    // nothing when the host is GameActivity.
                    RunTask.startTask(200, new RunTask.TimerCallback() {
                        @Override
                        public void complete() {
                            hideLoading();
                        }
                    });
                }
            } else if (fbManager != null) {
                // Remaining results are forwarded only when the Facebook manager exists; otherwise
                // the overlay shown above stays up.
                fbManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void handleLinkCredentialError(String error) {
        getXActivity().hideXLoading();
        resetButtons();
    }
}
