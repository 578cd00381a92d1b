/*
 * Implements PushRegistration on top of an FcmTokenStore. A saved token is reused; when none is
 * saved, a fresh FcmTokenTask is started in the background to fetch and store one. Calling
 * setRegisteredOnServer(false) clears the store, so the next register or getRegistrationId call
 * starts a new task.
 */
package com.drabenex.gamescommon.notification.fcm.registration;

import android.content.Context;

import com.drabenex.gamescommon.login.datasource.LoginDataSource2;
import com.drabenex.gamescommon.notification.PushRegistration;
import com.drabenex.gamescommon.notification.fcm.FcmRegistrationHelper;
import com.google.firebase.iid.FirebaseInstanceId;

public class FcmRegistrar implements PushRegistration {

    private FcmTokenStore tokenStore;

    public FcmRegistrar(FcmTokenStore tokenStore) {
        this.tokenStore = tokenStore;
    }

    @Override
    public void register(Context context, LoginDataSource2 sessionStore) {
        if (tokenStore.isTokenMissing()) {
            startTokenTask(context);
        }
    }

    @Override
    public String getRegistrationId(Context context) {
        if (tokenStore.isTokenMissing()) {
            // The task runs asynchronously, so this returns the current no-argument Firebase token
            // at once, without waiting for the task or saving the value.
            startTokenTask(context);
            return fetchToken();
        } else {
            return tokenStore.getToken();
        }
    }

    private void startTokenTask(Context context) {
        FcmTokenTask tokenTask = FcmRegistrationHelper.createTokenTask(context);
        tokenTask.execute();
    }

    @Override
    public void setRegisteredOnServer(Context context, boolean registered) {
        // Passing true leaves the stored token as it is.
        if (!registered) {
            tokenStore.clearToken();
        }
    }

    private String fetchToken() {
        return FirebaseInstanceId.getInstance().getToken();
    }
}
