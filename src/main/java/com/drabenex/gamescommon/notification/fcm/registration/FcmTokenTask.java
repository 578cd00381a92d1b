/*
 * Fetches an FCM token off the main thread. If a user is logged in, it hands the token to the
 * session store and saves it in the token store. A failed request is printed and nothing is saved,
 * so the token store stays empty and the next registration attempt starts another task.
 */
package com.drabenex.gamescommon.notification.fcm.registration;

import android.os.AsyncTask;

import com.drabenex.gamescommon.login.datasource.LoginDataSource;
import com.drabenex.gamescommon.login.datasource.LoginDataSource2;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

public class FcmTokenTask extends AsyncTask<Void, Void, Void> {

    private String senderId;
    private FcmTokenStore tokenStore;
    private LoginDataSource2 userSessionStore;
    private LoginDataSource loginConfig;

    public FcmTokenTask(String senderId, FcmTokenStore tokenStore, LoginDataSource loginConfig, LoginDataSource2 userSessionStore) {
        this.senderId = senderId;
        this.tokenStore = tokenStore;
        this.userSessionStore = userSessionStore;
        this.loginConfig = loginConfig;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            String token = requestToken();
            storeToken(token);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    private String requestToken() throws IOException {
        // With a configured sender ID the token is requested for that sender; otherwise Firebase's
        // default token is used.
        return hasCustomSenderId() ?
                FirebaseInstanceId.getInstance().getToken(senderId, "FCM") :
                FirebaseInstanceId.getInstance().getToken();
    }

    private boolean hasCustomSenderId() {
        // Only an exact, case-sensitive match on "invalid_sender_id" counts as no custom sender.
        return !senderId.equals("invalid_sender_id");
    }

    private void storeToken(String token) {
        // When nobody is logged in, the token is dropped rather than saved, so isTokenMissing
        // stays true and a later register call fetches again.
        if (loginConfig.isLoggedIn()) {
            userSessionStore.setPushToken(token);
            tokenStore.saveToken(token);
        }
    }
}
