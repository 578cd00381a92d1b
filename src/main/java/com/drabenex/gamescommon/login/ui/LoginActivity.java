/*
 * Hosts the login screen: it shows a content fragment and acts as navigator, email and Facebook
 * listener and login view, so it can swap in email or Facebook login fragments, dialogs and web
 * pages for support and terms. Its protected collaborators are not set here; the LoginActivity_
 * subclass fills them before onCreate runs, which is why createIntent targets that subclass.
 * Lifecycle callbacks feed analytics and tracking. onResume closes the screen with RESULT_OK once
 * the data source reports a session. Progress calls drive an Espresso idling counter so UI tests
 * wait for login work.
 */
package com.drabenex.gamescommon.login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.drabenex.gamescommon.AppComponentBase;
import com.drabenex.gamescommon.R;
import com.drabenex.gamescommon.analytics.AnalyticsEvents;
import com.drabenex.gamescommon.terms.TermsOfUseService;
import com.drabenex.gamescommon.terms.TermsOfUseServiceFactory;
import com.drabenex.gamescommon.login.datasource.LoginDataSource;
import com.drabenex.gamescommon.social.SocialManager;
import com.drabenex.gamescommon.webview.SupportUrlBuilder;
import com.drabenex.gamescommon.webview.WebViewActivity;
import com.drabenex.tools.analytics.Analytics;
import com.drabenex.tools.navigation.BaseFragmentActivity;
import com.drabenex.tools.social.facebook.FacebookManager;
import com.drabenex.tools.widget.dialog.BaseDialogFragment;
import com.drabenex.tracking.Tracking;

public class LoginActivity extends BaseFragmentActivity implements LoginOptionsNavigator.Listener, EmailLoginFragment.Listener, LoginView, FacebookLoginFragment.Listener {

    /**
     * Static, so a stored token is shared by every instance of the activity and stays after this
     * one finishes.
     */
    private static String loginToken;

    protected AppComponentBase appComponent;

    protected Analytics lifecycleTracker;

    protected LoginDataSource loginDataSource;

    protected SocialManager socialManager;

    protected SupportUrlBuilder supportUrlProvider;

    protected FacebookManager facebookManager;

    private TermsOfUseService termsOfUseService;
    /**
     * Counts login work in progress; Espresso treats the activity as idle only while the count is
     * zero.
     */
    private androidx.test.espresso.idling.CountingIdlingResource idlingResource = new androidx.test.espresso.idling.CountingIdlingResource("LOGIN-ACTIVITY");

    /**
     * Starting LoginActivity itself would leave the injected fields null, and onStart would then
     * fail at lifecycleTracker.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity_.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built after super.onCreate because it needs this activity as context; onResume relies on
        // it already being set.
        termsOfUseService = TermsOfUseServiceFactory.create(this);
    }

    @Override
    protected Fragment createFragment() {
        return LoginContentFragment.newInstance();
    }

    @Override
    protected void setupActionBar(ActionBar actionBar) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the up arrow enabled in setupActionBar, so pressing it behaves like the
        // back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showEmailLogin() {
        showFragment(EmailLoginFragment.newInstance());
    }

    @Override
    public void showFacebookLogin() {
        showFragment(FacebookLoginFragment.newInstance());
    }

    @Override
    public void openSupport() {
        startActivity(WebViewActivity.builder(getApplicationContext(), supportUrlProvider.buildSupportUri(getApplicationContext()).toString())
                .setTitle(getString(R.string.support)).build());
    }

    @Override
    public void openTerms() {
        startActivity(WebViewActivity.builder(getApplicationContext(), getString(R.string.terms_url))
                .setTitle(getString(R.string.terms_of_use)).build());
    }

    public BaseDialogFragment createNewAccountDialog(Bundle arguments) {
        // The arguments bundle is handed on unchanged, together with the localized title, message
        // and create and cancel labels.
        return BaseDialogFragment.newInstance(getString(R.string.create_new_account), getString(R.string.dialog_new_account),
                getString(R.string.create), getString(R.string.cancel), arguments);
    }

    @Override
    public void storeToken(String token) {
        loginToken = token;
    }

    @Override
    public void onLoginError(String message) {
        Tracking.track(this, AnalyticsEvents.CONVERSION_LOGIN_ASK_PASSWORD);
        showFragment(LoginErrorDialog.newInstance(message));
    }

    @Override
    public void showMessage(String message) {
        showFragment(MessageDialog.newInstance(message));
    }

    @Override
    public void showProgress() {
        // Each showProgress must be paired with one hideProgress; decrementing below zero makes
        // the counter throw IllegalStateException.
        idlingResource.increment();
    }

    @Override
    public void hideProgress() {
        idlingResource.decrement();
    }

    @Override
    public void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();

        lifecycleTracker.start(this);

        Tracking.activityCreated(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets a user who is already signed in skip the screen. There is no return here, so
        // tracking and the terms check below still run after finish() is called.
        if (loginDataSource.isLoggedIn()) {
            finishWithResult();
        }
        Tracking.activityStarted(this);
        termsOfUseService.showIfNotAccepted();
    }

    @Override
    protected void onPause() {
        Tracking.activityResumed(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        Tracking.activityPaused(this);
        super.onStop();

        lifecycleTracker.stop(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Passed on after the base handling so a Facebook login started from this screen can
        // receive its result.
        facebookManager.onActivityResult(requestCode, resultCode, data);
    }
}
