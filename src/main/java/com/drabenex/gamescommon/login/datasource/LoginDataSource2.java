package com.drabenex.gamescommon.login.datasource;

/**
 * Write side of the user session: the calls that change it on the game server.
 */
public interface LoginDataSource2 {

    void changePassword(String username, String password);

    void setPushToken(String token);

    void linkFacebook(String facebookId, String facebookName, String token);

    String getPushRegistrationId();

    void logout();

    void refresh();

    boolean isUserLoggedIn();
}
