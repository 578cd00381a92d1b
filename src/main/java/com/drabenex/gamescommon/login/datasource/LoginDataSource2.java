package com.drabenex.gamescommon.login.datasource;

import android.content.Context;

/**
 * Write side of the user session: the calls that change it on the game server.
 */
public interface LoginDataSource2 {

    void changePassword(String username, String password);

    void setPushToken(String token);

    void linkFacebook(String facebookId, String facebookName, String token);

    String getPushRegistrationId();

    void logout(Context context);

    void refresh();

    boolean isUserLoggedIn();
}
