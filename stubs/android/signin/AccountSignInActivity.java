// Stand-in for the sign-in screens of the Facebook and Google SDKs: signs in the first account of
// the asked type set on this machine, handing back a token for it, or cancels when there is none.
package signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AccountSignInActivity extends Activity {
    public static final String ACCOUNT_TYPE = "account_type";
    public static final String TOKEN = "token";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account[] accounts = AccountManager.get(this).getAccountsByType(getIntent().getStringExtra(ACCOUNT_TYPE));
        if (accounts.length == 0) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(TOKEN, accounts[0].name));
        }
        finish();
    }
}
