package com.drabenex.gamescommon.login.ui;

/**
 * Where the login options lead.
 */
public interface LoginOptionsNavigator {

    interface Listener {
        void showEmailLogin();

        void showFacebookLogin();

        void openSupport();

        void openTerms();
    }
}
