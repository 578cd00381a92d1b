/*
 * Presenter for the age gate. It splits users by the entered age. Under 13, a restricted account
 * is created on an IO thread, its session is saved, configuration is loaded and the view moves on.
 * At 13 or over, a signed-in user's session is built from the login data source. Otherwise the
 * view opens login, and a later activity result with request code 333 and RESULT_OK finishes the
 * same way. The age from onAgeChanged is the only state between calls, so onAgeChanged must come
 * before onBirthdateRequested.
 */
package com.drabenex.pictionary.coppa;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.drabenex.gamescommon.friendsfilter.AgeFilterPresenter;
import com.drabenex.gamescommon.login.datasource.LoginDataSource;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.appboy.AppboyController;
import com.drabenex.pictionary.configuration.interactor.LoadConfigurationCompletable;
import com.drabenex.pictionary.coppa.dto.LoginRequest;
import com.drabenex.pictionary.coppa.dto.LoginResponse;
import com.drabenex.pictionary.coppa.service.RestrictedUserDataSource;
import com.drabenex.pictionary.model.pairs.IdLabelPair;
import com.drabenex.pictionary.settings.DeviceLanguage;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.tools.social.facebook.FacebookManager;

import retrofit2.Response;

public class CoppaPresenter implements CoppaContract.Presenter {

    @NonNull private final CoppaContract.View2 view;
    @NonNull private final AgeFilterPresenter navigator;
    @NonNull private final RestrictedUserDataSource restrictedUserDataSource;
    @NonNull private final WalletFacade sessionManager;
    @NonNull private final LoginDataSource loginDataSource;
    @NonNull private final DeviceLanguage languageProvider;
    @NonNull private final AnalyticsTracker gameTracker;
    @NonNull private final FacebookManager socialManager;
    @NonNull private final AppboyController userPreferences;
    @NonNull private final LoadConfigurationCompletable gameInitializer;
    /**
     * Holds the last age from onAgeChanged. It starts at 0, so if no age was reported,
     * onBirthdateRequested takes the under-13 path.
     */
    private int age;

    public CoppaPresenter(@NonNull final CoppaContract.View2 view,
            @NonNull final AgeFilterPresenter navigator,
            @NonNull final RestrictedUserDataSource restrictedUserDataSource,
            @NonNull final WalletFacade sessionManager,
            @NonNull final LoginDataSource loginDataSource,
            @NonNull final DeviceLanguage languageProvider,
            @NonNull final AnalyticsTracker gameTracker,
            @NonNull final FacebookManager socialManager,
            @NonNull final AppboyController userPreferences,
            @NonNull final LoadConfigurationCompletable gameInitializer) {
        this.view = view;
        this.navigator = navigator;
        this.restrictedUserDataSource = restrictedUserDataSource;
        this.sessionManager = sessionManager;
        this.loginDataSource = loginDataSource;
        this.languageProvider = languageProvider;
        this.gameTracker = gameTracker;
        this.socialManager = socialManager;
        this.userPreferences = userPreferences;
        this.gameInitializer = gameInitializer;
    }

    @Override
    public void onReset() {
        // The tracking event is recorded before the reset is passed to the age filter presenter.
        trackAgeGateShown();
        navigator.onReset();
    }

    private void trackAgeGateShown() {
        gameTracker.trackNavCoppa();
    }

    @Override
    public void onAgeChanged(final int age) {
        this.age = age;
    }

    @Override
    public void onBirthdateRequested() {

        // This records two separate tracker events for the same age, one from trackAge and one
        // from trackUserAge.
        trackAgeEntered(age);
        trackAge(age);

        // The age is split at 13. For example, 12 creates a restricted user, while 13 goes to
        // continueLogin.
        if (isUnderThirteen()) {
            // Pending analytics events are flushed before the network request starts.
            trackRestrictedFlow();
            createRestrictedUser();
        } else {
            continueLogin();
        }
    }

    private void trackAge(int age) {
        gameTracker.trackUserAge(age);
    }

    private boolean isUnderThirteen() {
        return age < 13;
    }

    private void trackRestrictedFlow() {
        gameTracker.flushEvents();
    }

    private void createRestrictedUser() {
        // The request carries the stored age and the device language from getLanguage3.
        LoginRequest loginRequest = new LoginRequest(age, languageProvider.getLanguage3());

        // Loading is shown before the request is sent. Both onRestrictedUserResponse and
        // onRestrictedUserError hide it again.
        view.showLoading();

        // The request runs on the RxJava IO scheduler and its results arrive on the Android main
        // thread, so the view calls are made on the UI thread. The subscription is not kept, so
        // nothing here cancels it.
        restrictedUserDataSource.createRestrictedUser(loginRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onRestrictedUserResponse, this::onRestrictedUserError);
    }

    private void onRestrictedUserResponse(@NonNull final Response<LoginResponse> loginResponseResponse) {
        // Retrofit counts only HTTP 2xx as successful. Any other status goes down the same path as
        // a transport error, so the user sees the unavailable message.
        if (loginResponseResponse.isSuccessful()) {
            view.hideLoading();
            // The session is saved before finishing, so configuration loading and navigation run
            // with the restricted user already logged in.
            saveRestrictedUserSession(loginResponseResponse);
            saveLoggedUser();
        } else {
            onRestrictedUserError(new RuntimeException("Error creating restricted user"));
        }
    }

    /**
     * Hides loading and says the service is unavailable. The user stays on this screen and can
     * try again. (openLogin would open the login screen, which is not for a restricted user.)
     */
    private void onRestrictedUserError(@NonNull final Throwable throwable) {
        view.hideLoading();
        view.showServiceUnavailable();
    }

    private void saveRestrictedUserSession(@NonNull final Response<LoginResponse> loginResponse) {
        // This uses body() without a null check and relies on a successful response having a body.
        // The user pair is built from the response id and username.
        IdLabelPair loggedUser = new IdLabelPair(loginResponse.body().getId(), loginResponse.body().getUsername());
        // The session cookie comes from the Set-Cookie response header and is null when the header
        // is absent.
        String sessionCookie = loginResponse.headers().get("Set-Cookie");
        sessionManager.loginWithSocial(loggedUser, sessionCookie);
        // The analytics user is identified only after the session has been stored.
        userPreferences.identifyUser();
    }

    private void saveLoggedUser() {
        // Configuration loading is started first, and then the view is told to move on. Every
        // success path ends here.
        finishLogin();
        view.navigateNext();
    }

    private void finishLogin() {
        gameInitializer.loadConfiguration();
    }

    private void trackAgeEntered(int age) {
        gameTracker.trackAge(age);
    }

    private void continueLogin() {

        // Only users aged 13 or over reach this point. An existing sign-in skips the login screen
        // entirely.
        if (isLoggedIn()) {
            initializeGame();
            trackLoginSuccess();
            saveLoggedUser();
        } else {
            openLogin();
        }
    }

    private void trackLoginSuccess() {
        gameTracker.trackNavLoginDrabenex();
    }

    private void initializeGame() {
        // loadUser fills the new empty DTO. The player is then logged in with that DTO, the stored
        // age and the cookie from the login data source.
        UserDTO userDTO = new UserDTO();
        loginDataSource.loadUser(userDTO);
        sessionManager.loginPlayer(userDTO, age, loginDataSource.getCookie());
    }

    private boolean isLoggedIn() {
        return loginDataSource.isUserSignedIn();
    }

    private void openLogin() {
        view.openLogin();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Any other request code or result, such as a cancel, is ignored and the user stays on the
        // age gate. This path finishes like the signed-in path but does not track a login success.
        if (isConsentResult(requestCode, resultCode)) {
            initializeGame();
            saveLoggedUser();
        }
    }

    @Override
    public void onBackClicked() {
        // The back, sign-in and skip handlers only record analytics events and do not change any
        // state.
        gameTracker.trackNavCoppaPicker();
    }

    @Override
    public void onSignInClicked() {
        trackSignInClicked();
    }

    private void trackSignInClicked() {
        gameTracker.trackNavCoppaPrivacy();
    }

    @Override
    public void onSkipClicked() {
        trackSkipClicked();
    }

    private void trackSkipClicked() {
        gameTracker.trackNavCoppaTerms();
    }

    private boolean isConsentResult(final int requestCode, final int resultCode) {
        return requestCode == 333 && resultCode == android.app.Activity.RESULT_OK;
    }
}
