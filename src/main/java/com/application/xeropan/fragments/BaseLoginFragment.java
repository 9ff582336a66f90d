/*
 * Base fragment for login screens: it gets a token from Facebook or Google, then exchanges it with
 * the app server for a UserDTO. initBase registers the Facebook callback after the views bind.
 * Both providers answer through onActivityResult, which sends Google's request code to
 * handleSignInResult and every other code to the Facebook CallbackManager. A provider token goes
 * to login, whose server reply reaches notifyLoggedIn as the user or null; a cancelled or failed
 * provider sign-in goes to handleLinkCredentialError instead.
 */
package com.application.xeropan.fragments;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.application.xeropan.android.XeropanApplication;
import com.application.xeropan.core.XActivity;
import com.application.xeropan.models.dto.UserDTO;
import com.application.xeropan.net.WebServerService;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;

import java.security.MessageDigest;
import java.util.Arrays;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Signs in with Facebook or Google, then with the app server, and hands the user to notifyLoggedIn.
 */
@EFragment
public abstract class BaseLoginFragment extends Fragment {
    /**
     * Request code that marks Google's result in onActivityResult; results with any other code go
     * to Facebook.
     */
    private static final int GOOGLE_LOGIN_REQUEST_CODE = 9001;
    private static final int GOOGLE_REQUEST_CODE_RESOLVE_ERR = 9002;

    @App
    protected XeropanApplication app;

    @Bean
    protected WebServerService webServerService;

    /**
     * Built on the first startConnect and reused afterwards.
     */
    protected GoogleApiClient mGoogleApiClient;
    /**
     * Created in initBase; onActivityResult needs it for every non-Google result, so initBase must
     * have run before such a result arrives.
     */
    protected CallbackManager fbManager;

    @AfterViews
    void initBase() {
        fbManager = CallbackManager.Factory.create();
        // Registers on the shared LoginManager instance, bound to this fragment's fbManager.
        LoginManager.getInstance().registerCallback(fbManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                // Facebook's access-token string is sent to the server as the facebook credential.
                login("facebook", result.getAccessToken().getToken());
            }

            @Override
            public void onCancel() {
                // A cancel is reported as an error with a null message, so subclasses must accept
                // null.
                handleLinkCredentialError(null);
            }

            @Override
            public void onError(FacebookException error) {
                // A Facebook failure passes on only its message text.
                handleLinkCredentialError(error.getMessage());
            }
        });
    }

    protected XActivity getXActivity() {
        return (XActivity) getActivity();
    }

    /**
     * onActivityResult compares against this method rather than the constant, so an override
     * changes which result is treated as Google's.
     */
    int getGoogleLoginRequestCode() {
        return GOOGLE_LOGIN_REQUEST_CODE;
    }

    int getGoogleRequestCodeResolveErr() {
        return GOOGLE_REQUEST_CODE_RESOLVE_ERR;
    }

    /**
     * Logs the app's key hash, which the Facebook app settings ask for.
     */
    void showKeyHash() {
        try {
            // GET_SIGNATURES lists the app's signing certificates, and each one is hashed
            // separately.
            PackageInfo info = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // "SHA" names SHA-1 in Java's security providers; its 20-byte digest, encoded with
                // NO_WRAP, becomes one 28-character line.
                byte[] hash = MessageDigest.getInstance("SHA").digest(signature.toByteArray());
                Log.d("KeyHash", Base64.encodeToString(hash, Base64.NO_WRAP));
            }
        } catch (Exception e) {
            // Any failure, such as a missing package or algorithm, is only logged as a warning.
            Log.w("KeyHash", e);
        }
    }

    /**
     * Runs on an AndroidAnnotations background thread and asks for the profile and email
     * permissions. Facebook's answer comes back through onActivityResult to fbManager and then to
     * the callback registered in initBase.
     */
    @Background
    void logInWithFacebook() {
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    @Background
    public void startConnect() {
        // The client is built once per fragment, with only the Google sign-in API.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(getActivity()).addApi(Auth.GOOGLE_SIGN_IN_API).build();
        }
        // Google's answer returns under GOOGLE_LOGIN_REQUEST_CODE and is unpacked in
        // onActivityResult.
        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient), GOOGLE_LOGIN_REQUEST_CODE);
    }

    void handleSignInResult(GoogleSignInResult result) {
        // On success, login sends the account's ID token as the google credential. Any other
        // outcome, a cancel included, goes to handleLinkCredentialError with a null message.
        if (result.isSuccess()) {
            login("google", result.getSignInAccount().getIdToken());
        } else {
            handleLinkCredentialError(null);
        }
    }

    /**
     * Hands the Google sign-in's result, or else Facebook's, on to the sign-in.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with Google's request code never reaches fbManager.
        if (requestCode == getGoogleLoginRequestCode()) {
            handleSignInResult(Auth.GoogleSignInApi.getSignInResultFromIntent(data));
        } else {
            // Every other request code, Facebook's included, is handed to the CallbackManager.
            fbManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    void login(String provider, String accessToken) {
        // Sends the provider name with its token; the server's reply decides which user, if any,
        // is logged in.
        webServerService.login(provider, accessToken, new Callback<UserDTO>() {
            @Override
            public void success(UserDTO user, Response response) {
                notifyLoggedIn(user);
            }

            @Override
            public void failure(RetrofitError error) {
                // A server failure is reported as a null user, and the RetrofitError itself is not
                // passed on, so notifyLoggedIn must handle null.
                notifyLoggedIn(null);
            }
        });
    }

    /**
     * Receives the server's user, or null when the server call failed; each subclass decides what
     * to show.
     */
    @UiThread
    public abstract void notifyLoggedIn(UserDTO user);

    /**
     * Hook for the settings that a screen keeps after a login.
     */
    @UiThread
    public void setLoginSettings(UserDTO user) {
    }

    /**
     * Ends a sign-in that gave no token.
     */
    @UiThread
    public abstract void handleLinkCredentialError(String error);
}
