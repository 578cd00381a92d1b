package com.drabenex.tools.social.twitter;

import android.app.Activity;

/**
 * Twitter session of the social actions. Stand-in: this build has no Twitter sign-in service, so
 * login answers onError and no session is ever open.
 */
public abstract class TwitterManager {

    public interface LoginListener {
        void onError(String message);

        void onSuccess();
    }

    private boolean loggedIn;

    public void login(Activity activity, LoginListener listener) {
        if (loggedIn) {
            listener.onSuccess();
        } else {
            listener.onError("Twitter sign-in is not available");
        }
    }

    public void clearSession() {
        loggedIn = false;
    }
}
