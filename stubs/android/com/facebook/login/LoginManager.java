// Stand-in for the Facebook SDK's LoginManager: opens the stand-in sign-in screen for the Facebook
// account set on this machine; its result reaches the callback through the CallbackManager.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;

import signin.AccountSignInActivity;

public class LoginManager {
    private static final int REQUEST_CODE = 64206;
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {
                callback.onSuccess(new LoginResult(new AccessToken(data.getStringExtra(AccountSignInActivity.TOKEN))));
            } else {
                callback.onCancel();
            }
            return true;
        });
    }

    /**
     * The permissions go unused in this stub; the SDK requests them at sign-in.
     */
    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), AccountSignInActivity.class)
                .putExtra(AccountSignInActivity.ACCOUNT_TYPE, "com.facebook.auth.login"), REQUEST_CODE);
    }
}
