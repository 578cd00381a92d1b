package com.drabenex.gamescommon.login.datasource;

import android.content.Context;

/**
 * Keeps the push registration id a push service hands out and gives it to the session.
 */
public class PushRegistrationStore {

    private final LoginSessionProvider session;

    private PushRegistrationStore(Context context) {
        session = LoginSessionProvider.getInstance(context);
    }

    public static PushRegistrationStore getInstance(Context context) {
        return new PushRegistrationStore(context);
    }

    public void saveRegistrationId(String registrationId) {
        session.setPushToken(registrationId);
    }
}
