package com.drabenex.gamescommon.login.ui;

/**
 * What the login and update screens ask of the application.
 */
public interface LoginScreen {

    interface Callbacks {
        /** The user agreed to update the game. */
        void onUpdateAccepted();
    }
}
