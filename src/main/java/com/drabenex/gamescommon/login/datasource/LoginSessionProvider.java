package com.drabenex.gamescommon.login.datasource;

import android.content.Context;

/**
 * The application-wide LoginSessionManager, under the names its callers use.
 */
public final class LoginSessionProvider extends LoginSessionManager {

    private static LoginSessionProvider instance;

    private LoginSessionProvider(Context context) {
        super(context);
    }

    public static synchronized LoginSessionProvider getInstance(Context context) {
        if (instance == null) {
            instance = new LoginSessionProvider(context.getApplicationContext());
        }
        return instance;
    }

    public static LoginSessionProvider create(Context context) {
        return getInstance(context);
    }

    public static LoginSessionProvider obtain(Context context) {
        return getInstance(context);
    }
}
