package com.drabenex.gamescommon.login.datasource;

import android.content.Context;

import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.tools.nationality.Nationality;

/**
 * Read side of the stored user session.
 */
public interface LoginDataSource {

    /** The application's session store. */
    static LoginDataSource getInstance(Context context) {
        return ContextLoginDataSource.getInstance(context);
    }

    long getUserId();

    String getUsername();

    String getEmail();

    String getFacebookId();

    String getFacebookName();

    String getGoogleId();

    UserDTO.Gender getGender();

    Nationality getNationality();

    /** The chat credentials, "key=value". */
    String getUserKey();

    String getCookie();

    String getSession();

    /** The chat credentials, "key=value"; the value is the chat password. */
    String getUserParams();

    String getLoginParams();

    String getUserInfo();

    /** The stored device id; created and stored first when asked to and none exists. */
    String getDeviceId(boolean create);

    boolean isLoggedIn();

    boolean isSignedIn();

    boolean isUserSignedIn();

    boolean isSocial();

    /** Fills the given user with the stored one. */
    void loadUser(UserDTO user);

    void fillUser(UserDTO user);

    void saveGoogleAccountId(String googleId);
}
