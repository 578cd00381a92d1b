/*
 * Stand-in for the Facebook SDK's LoginManager (sign-in services are stand-ins here). A login signs
 * in the one stand-in account (standin.StandInAccount) with the asked read permissions, makes its
 * token and profile current and tells the registered callback on the main looper; logOut clears them.
 */
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.Profile;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import standin.StandInAccount;

public class LoginManager {

    private static final LoginManager instance = new LoginManager();

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        AccessToken token = new AccessToken(StandInAccount.FACEBOOK_TOKEN, FacebookSdk.getApplicationId(),
                StandInAccount.FACEBOOK_ID, permissions, new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(60)));
        AccessToken.setCurrentAccessToken(token);
        Profile.setCurrentProfile(new Profile(StandInAccount.FACEBOOK_ID, StandInAccount.FIRST_NAME,
                StandInAccount.LAST_NAME, StandInAccount.NAME));
        final LoginResult result = new LoginResult(token, new HashSet<>(permissions), Collections.<String>emptySet());
        final FacebookCallback<LoginResult> current = callback;
        if (current != null) {
            new Handler(Looper.getMainLooper()).post(() -> current.onSuccess(result));
        }
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }
}
