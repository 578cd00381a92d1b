/*
 * Runs Google sign-in for a fragment. start shows loading, builds a GoogleApiClient with email and
 * ID-token options, and launches the sign-in intent through the view. The view forwards the
 * activity result to onActivityResult, which hands a successful account to GoogleLoginService and
 * reports success or failure back to the view. The client field is set by start and read when
 * launching and in stop, so stop only has something to release after start has run.
 */
package com.drabenex.gamescommon.signin.google;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.drabenex.gamescommon.AppResources;
import com.drabenex.gamescommon.signin.google.service.GoogleLoginService;
import com.drabenex.utils.Logger;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleSignInPresenter implements GoogleSignInContract.Presenter, GoogleApiClient.OnConnectionFailedListener {

    private final Fragment fragment;
    private final GoogleSignInContract.View view;
    private final GoogleLoginService loginService;

    private GoogleApiClient client;

    public GoogleSignInPresenter(Fragment fragment, GoogleSignInContract.View view, GoogleLoginService loginService) {
        this.fragment = fragment;
        this.view = view;
        this.loginService = loginService;
    }

    @Override
    public void start() {
        // Order matters: the client must exist before launchSignInIntent, because the sign-in
        // intent is obtained from it.
        showLoading();
        connectClient(buildSignInOptions());
        launchSignInIntent();
    }

    private void showLoading() {
        view.showLoading();
    }

    /**
     * enableAutoManage ties the client's connect and disconnect to the activity's lifecycle and
     * routes unresolved connection failures to this presenter's onConnectionFailed.
     */
    private void connectClient(GoogleSignInOptions options) {
        client = new GoogleApiClient.Builder(fragment.getActivity())
                .enableAutoManage(fragment.getActivity(), this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, options)
                .build();
    }

    /**
     * The ID token requested with the app's string resource as server client id is what
     * GoogleLoginService later sends to the backend, along with the email.
     */
    private GoogleSignInOptions buildSignInOptions() {
        return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(fragment.getString(AppResources.Strings.com_drabenex_gsi))
                .build();
    }

    private void launchSignInIntent() {
        // Request code 123 must match the check in onActivityResult.
        view.startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(client), 123);
    }


    /**
     * Only logs the error code and message; the view is not called from here.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // An unresolvable error has occurred and a connection to Google APIs could not be established.
        Logger.error(
                "GoogleSignInClient",
                "Sign in with Google failed: " +
                        "Error: " + connectionResult.getErrorCode() +
                        " Message: " + connectionResult.getErrorMessage()
        );
    }

    @Override
    public void stop() {
        disconnectClient();
    }

    /**
     * The null check covers stop running before start. Auto-management is removed from the
     * activity before the client is disconnected.
     */
    private void disconnectClient() {
        if (client != null) {
            client.stopAutoManage(fragment.getActivity());
            client.disconnect();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are left untouched.
        if (requestCode == 123) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    /**
     * A failed Google result skips the backend login and goes straight to the failure path.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleSignInAccount account = result.getSignInAccount();
            authenticate(account);
        } else {
            notifyFailure();
        }
    }

    /**
     * The fragment is passed on so the service's async completion is delivered against it; both
     * callbacks lead back to the view.
     */
    private void authenticate(GoogleSignInAccount account) {
        loginService.login(fragment, account, new GoogleLoginService.LoginCallback() {
            @Override
            public void onSuccess() {
                notifySuccess();
            }

            @Override
            public void onError() {
                notifyFailure();
            }
        });
    }

    private void notifySuccess() {
        view.onLoginSuccess();
    }

    /**
     * The failure path hides loading before reporting the error, whereas notifySuccess calls
     * onLoginSuccess without hiding loading.
     */
    private void notifyFailure() {
        hideLoading();
        notifyError();
    }

    private void hideLoading() {
        view.hideLoading();
    }

    private void notifyError() {
        view.onLoginError();
    }

}
