/*
 * Stand-in for Google Sign-In's account picker screen (sign-in services are stand-ins here): it
 * signs in the one stand-in account (standin.StandInAccount) with what the options asked for, an
 * email and an id token, and returns it as its result at once.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import standin.StandInAccount;

public class SignInHubActivity extends Activity {

    public static final String EXTRA_REQUEST_EMAIL = "standin.requestEmail";
    public static final String EXTRA_SERVER_CLIENT_ID = "standin.serverClientId";
    public static final String EXTRA_ID = "standin.id";
    public static final String EXTRA_ID_TOKEN = "standin.idToken";
    public static final String EXTRA_EMAIL = "standin.email";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Intent result = new Intent();
        result.putExtra(EXTRA_ID, StandInAccount.GOOGLE_ID);
        if (request.getStringExtra(EXTRA_SERVER_CLIENT_ID) != null) {
            result.putExtra(EXTRA_ID_TOKEN, StandInAccount.GOOGLE_ID_TOKEN);
        }
        if (request.getBooleanExtra(EXTRA_REQUEST_EMAIL, false)) {
            result.putExtra(EXTRA_EMAIL, StandInAccount.EMAIL);
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
