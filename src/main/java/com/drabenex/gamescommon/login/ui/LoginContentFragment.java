package com.drabenex.gamescommon.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.gamescommon.R;
import com.drabenex.gamescommon.analytics.AnalyticsEvents;
import com.drabenex.gamescommon.login.datasource.LoginDataSource;
import com.drabenex.gamescommon.login.datasource.LoginSessionProvider;
import com.drabenex.gamescommon.signin.google.GoogleSignInContract;
import com.drabenex.gamescommon.signin.google.GoogleSignInPresenter;
import com.drabenex.gamescommon.signin.google.service.GoogleLoginService;
import com.drabenex.tools.analytics.Analytics;
import com.drabenex.tools.b.SettingsManager;
import com.drabenex.tools.social.facebook.FacebookManager;
import com.drabenex.tracking.Tracking;

/**
 * The content of the login screen: log in by email, Facebook or Google, open the support page or
 * the terms. The host activity is the LoginOptionsNavigator.Listener and the LoginView.
 */
public class LoginContentFragment extends Fragment implements GoogleSignInContract.View {

    protected LoginSessionProvider loginSessionProvider;
    protected SettingsManager settingsManager;
    protected FacebookManager facebookManager;
    protected LoginDataSource loginDataSource;
    protected Analytics analytics;

    private GoogleSignInPresenter googleSignIn;

    public static LoginContentFragment newInstance() {
        return new LoginFragment();
    }

    protected void afterInject() {
        googleSignIn = new GoogleSignInPresenter(this, this, new GoogleLoginService(loginSessionProvider, loginDataSource));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    protected void afterViews() {
        Tracking.track(getActivity(), AnalyticsEvents.CONVERSION_SHOW_LANDING);
    }

    private LoginOptionsNavigator.Listener getNavigator() {
        return (LoginOptionsNavigator.Listener) getActivity();
    }

    private LoginView getLoginView() {
        return (LoginView) getActivity();
    }

    protected void onEmailLoginClicked() {
        Tracking.track(getActivity(), AnalyticsEvents.CONVERSION_CLICK_BUTTON);
        getNavigator().showEmailLogin();
    }

    protected void onFacebookLoginClicked() {
        Tracking.track(getActivity(), AnalyticsEvents.CONVERSION_CLICK_BUTTON);
        getNavigator().showFacebookLogin();
    }

    protected void onGoogleSignInClicked() {
        Tracking.track(getActivity(), AnalyticsEvents.CONVERSION_CLICK_BUTTON);
        googleSignIn.start();
    }

    protected void onSupportClicked() {
        getNavigator().openSupport();
    }

    protected void onAgreePrivacyClicked() {
        getNavigator().openTerms();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        googleSignIn.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        googleSignIn.stop();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        getLoginView().showProgress();
    }

    @Override
    public void hideLoading() {
        getLoginView().hideProgress();
    }

    @Override
    public void onLoginSuccess() {
        Tracking.track(getActivity(), AnalyticsEvents.CONVERSION_REGISTER_OK);
        getLoginView().hideProgress();
        getLoginView().finishWithResult();
    }

    @Override
    public void onLoginError() {
        getLoginView().onLoginError(getString(R.string.error_google_authentication_failed));
    }
}
