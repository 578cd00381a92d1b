package com.drabenex.gamescommon.login.datasource;

import android.content.Context;

/**
 * The application-wide CredentialsManager.
 */
public final class CredentialsManager_ extends CredentialsManager {

    private static CredentialsManager_ instance;

    private CredentialsManager_(Context context) {
        super(context);
    }

    public static synchronized CredentialsManager_ getInstance_(Context context) {
        if (instance == null) {
            instance = new CredentialsManager_(context.getApplicationContext());
        }
        return instance;
    }
}
