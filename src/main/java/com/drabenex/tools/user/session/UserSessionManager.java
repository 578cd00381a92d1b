package com.drabenex.tools.user.session;

import android.content.Context;

/**
 * Process-wide holder of the user session's context.
 */
public final class UserSessionManager {

    private static UserSessionManager instance;
    private final Context context;

    private UserSessionManager(Context context) {
        this.context = context;
    }

    public static UserSessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new UserSessionManager(context.getApplicationContext());
        }
        return instance;
    }
}
