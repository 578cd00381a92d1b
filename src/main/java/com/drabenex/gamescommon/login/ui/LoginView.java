package com.drabenex.gamescommon.login.ui;

/**
 * The login screen as the login steps see it.
 */
public interface LoginView {

    void storeToken(String token);

    void onLoginError(String message);

    void showMessage(String message);

    void showProgress();

    void hideProgress();

    void finishWithResult();
}
