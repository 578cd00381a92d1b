/*
 * Builds the FCM registration objects from a Context. Both factories back their token store with
 * the same private "fcm_preferences" file, so a registrar and any token task it starts read and
 * write the same saved token. A token task is assembled fresh on each call, since an AsyncTask
 * instance can be executed only once.
 */
package com.drabenex.gamescommon.notification.fcm;

import android.content.Context;
import android.content.SharedPreferences;

import com.drabenex.gamescommon.AppResources.Strings;
import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.gamescommon.login.datasource.LoginSessionProvider;
import com.drabenex.gamescommon.notification.PushRegistration;
import com.drabenex.gamescommon.notification.fcm.registration.FcmRegistrar;
import com.drabenex.gamescommon.notification.fcm.registration.FcmTokenStore;
import com.drabenex.gamescommon.notification.fcm.registration.FcmTokenTask;
import com.drabenex.gamescommon.notification.fcm.storage.SharedPreferencesTokenStore;

public class FcmRegistrationHelper {

    private static FcmTokenStore createTokenStore(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("fcm_preferences", Context.MODE_PRIVATE);
        return new SharedPreferencesTokenStore(preferences);
    }

    public static FcmTokenTask createTokenTask(Context context) {
        LoginSessionProvider loginSession = LoginSessionProvider.getInstance(context);
        ContextLoginDataSource loginDataSource = ContextLoginDataSource.getInstance(context);
        // The sender ID comes from a string resource; FcmTokenTask treats the exact value
        // "invalid_sender_id" as meaning no custom sender.
        String senderId = context.getResources().getString(Strings.fcm_sender_id);

        // The login data source fills the task's login-check slot, and the session provider fills
        // the slot that receives the push token.
        return new FcmTokenTask(senderId, createTokenStore(context), loginDataSource, loginSession);
    }

    public static PushRegistration createRegistrar(Context context) {
        return new FcmRegistrar(createTokenStore(context));
    }
}
