package com.drabenex.gamescommon.login.datasource;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.tools.nationality.Nationality;

import java.util.UUID;

/**
 * The user session kept in the application's private preferences, so that it survives a restart.
 */
public class ContextLoginDataSource implements LoginDataSource {

    static final String PREFERENCES = "com.drabenex.gamescommon.login";
    private static final String USER_ID = "user_id";
    private static final String USERNAME = "username";
    private static final String EMAIL = "email";
    private static final String COOKIE = "cookie";
    private static final String USER_PARAMS = "user_params";
    private static final String FACEBOOK_ID = "facebook_id";
    private static final String FACEBOOK_NAME = "facebook_name";
    private static final String GOOGLE_ID = "google_id";
    private static final String GENDER = "gender";
    private static final String NATIONALITY = "nationality";
    private static final String DEVICE_ID = "device_id";

    private static ContextLoginDataSource instance;

    private final SharedPreferences preferences;

    protected ContextLoginDataSource(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static ContextLoginDataSource getInstance(Context context) {
        if (instance == null) {
            instance = new ContextLoginDataSource(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Stores a logged-in user with the session cookie and the chat credentials ("key=value").
     */
    public void saveUser(UserDTO user, String cookie, String userParams) {
        SharedPreferences.Editor editor = preferences.edit()
                .putLong(USER_ID, user.getId() != null ? user.getId() : 0L)
                .putString(USERNAME, user.getUsername())
                .putString(EMAIL, user.getEmail())
                .putString(FACEBOOK_ID, user.getFacebookId())
                .putString(FACEBOOK_NAME, user.getFacebookName())
                .putString(GENDER, user.getGender() != null ? user.getGender().name() : null);
        if (cookie != null) {
            editor.putString(COOKIE, cookie);
        }
        if (userParams != null) {
            editor.putString(USER_PARAMS, userParams);
        }
        editor.commit();
    }

    public void saveFacebookAccount(String facebookId, String facebookName) {
        preferences.edit().putString(FACEBOOK_ID, facebookId).putString(FACEBOOK_NAME, facebookName).commit();
    }

    public void setCookie(String cookie) {
        preferences.edit().putString(COOKIE, cookie).commit();
    }

    /**
     * Forgets the user; the device id stays.
     */
    public void clear() {
        String deviceId = preferences.getString(DEVICE_ID, null);
        preferences.edit().clear().putString(DEVICE_ID, deviceId).commit();
    }

    @Override
    public long getUserId() {
        return preferences.getLong(USER_ID, 0L);
    }

    @Override
    public String getUsername() {
        return preferences.getString(USERNAME, null);
    }

    @Override
    public String getEmail() {
        return preferences.getString(EMAIL, null);
    }

    @Override
    public String getFacebookId() {
        return preferences.getString(FACEBOOK_ID, null);
    }

    @Override
    public String getFacebookName() {
        return preferences.getString(FACEBOOK_NAME, null);
    }

    @Override
    public String getGoogleId() {
        return preferences.getString(GOOGLE_ID, null);
    }

    @Override
    public UserDTO.Gender getGender() {
        String gender = preferences.getString(GENDER, null);
        return gender != null ? UserDTO.Gender.valueOf(gender) : null;
    }

    @Override
    public Nationality getNationality() {
        String nationality = preferences.getString(NATIONALITY, null);
        return nationality != null ? Nationality.valueOf(nationality) : null;
    }

    @Override
    public String getUserKey() {
        return getUserParams();
    }

    @Override
    public String getCookie() {
        return preferences.getString(COOKIE, null);
    }

    @Override
    public String getSession() {
        return getCookie();
    }

    @Override
    public String getUserParams() {
        return preferences.getString(USER_PARAMS, null);
    }

    @Override
    public String getLoginParams() {
        return getUserParams();
    }

    @Override
    public String getUserInfo() {
        return getCookie();
    }

    @Override
    public synchronized String getDeviceId(boolean create) {
        String deviceId = preferences.getString(DEVICE_ID, null);
        if (deviceId == null && create) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString(DEVICE_ID, deviceId).commit();
        }
        return deviceId;
    }

    @Override
    public boolean isLoggedIn() {
        return getUserId() != 0L && getCookie() != null;
    }

    @Override
    public boolean isSignedIn() {
        return isLoggedIn();
    }

    @Override
    public boolean isUserSignedIn() {
        return isLoggedIn();
    }

    @Override
    public boolean isSocial() {
        return !TextUtils.isEmpty(getFacebookId()) || !TextUtils.isEmpty(getGoogleId());
    }

    @Override
    public void loadUser(UserDTO user) {
        user.setId(getUserId());
        user.setUsername(getUsername());
        user.setEmail(getEmail());
        user.setFacebook_id(getFacebookId());
        user.setFacebook_name(getFacebookName());
        user.setGender(getGender());
    }

    @Override
    public void fillUser(UserDTO user) {
        loadUser(user);
    }

    @Override
    public void saveGoogleAccountId(String googleId) {
        preferences.edit().putString(GOOGLE_ID, googleId).commit();
    }
}
