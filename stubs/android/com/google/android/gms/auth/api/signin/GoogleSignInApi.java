// Stand-in for Google sign-in: opens the stand-in sign-in screen for the Google account set on this
// machine and reads the account from its result.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import signin.AccountSignInActivity;

public class GoogleSignInApi {

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(client.getContext(), AccountSignInActivity.class)
                .putExtra(AccountSignInActivity.ACCOUNT_TYPE, "com.google");
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String token = data == null ? null : data.getStringExtra(AccountSignInActivity.TOKEN);
        return new GoogleSignInResult(token == null ? null : new GoogleSignInAccount(token));
    }
}
