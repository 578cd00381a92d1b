package com.drabenex.gamescommon.login.datasource;

import android.content.Context;
import android.content.SharedPreferences;

import com.drabenex.gamescommon.datasource.DataSourceFactory;
import com.drabenex.gamescommon.datasource.DataSourceProvider;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * The session calls on the game server: log in (email, social), create an account, change the
 * password, register the push token, renew and end the session. A login answer is the user in
 * JSON, with the chat credentials in "user_params" and the session cookie in Set-Cookie; it is
 * stored through ContextLoginDataSource.
 */
public class LoginSessionManager implements LoginDataSource2, SocialLoginDataSource {

    private static final String PUSH_PREFERENCES = "com.drabenex.gamescommon.push";
    private static final String PUSH_TOKEN = "push_token";

    private final ContextLoginDataSource session;
    private final DataSourceFactory server;
    private final SharedPreferences pushPreferences;

    protected LoginSessionManager(Context context) {
        session = ContextLoginDataSource.getInstance(context);
        server = DataSourceFactory.getInstance(context);
        pushPreferences = context.getSharedPreferences(PUSH_PREFERENCES, Context.MODE_PRIVATE);
    }

    public UserDTO login(String email, String password) {
        return startSession("login", credentials(email, password));
    }

    public UserDTO createAccount(String email, String password) {
        return startSession("users", credentials(email, password));
    }

    @Override
    public UserDTO socialLogin(String network, String id, String token, String email) {
        Map<String, String> body = new HashMap<>();
        body.put("network", network);
        body.put("id", id);
        body.put("token", token);
        body.put("email", email);
        return startSession("social-login", body);
    }

    private static Map<String, String> credentials(String email, String password) {
        Map<String, String> body = new HashMap<>();
        body.put("email", email);
        body.put("password", password);
        return body;
    }

    private UserDTO startSession(String path, Object body) {
        ResponseEntity<String> response = server.exchange(HttpMethod.POST, path, body);
        JsonElement json = new JsonParser().parse(response.getBody());
        UserDTO user = DataSourceFactory.GSON.fromJson(json, UserDTO.class);
        JsonObject object = json.getAsJsonObject();
        String userParams = object.has("user_params") ? object.get("user_params").getAsString() : null;
        session.saveUser(user, response.getHeaders().getFirst("Set-Cookie"), userParams);
        String pushToken = getPushRegistrationId();
        if (pushToken != null) {
            setPushToken(pushToken);
        }
        return user;
    }

    /**
     * Links the signed-in account with a Facebook account on the game server and stores its id.
     */
    @Override
    public void linkFacebook(String facebookId, String facebookName, String token) {
        Map<String, String> body = new HashMap<>();
        body.put("facebook_id", facebookId);
        body.put("token", token);
        server.exchange(HttpMethod.PUT, "users/" + session.getUserId() + "/facebook", body);
        session.saveFacebookAccount(facebookId, facebookName);
    }

    @Override
    public void changePassword(String username, String password) {
        Map<String, String> body = new HashMap<>();
        body.put("username", username);
        body.put("password", password);
        server.exchange(HttpMethod.PUT, "users/" + session.getUserId() + "/password", body);
    }

    /**
     * Keeps the token and, for a logged-in user, sends it to the game server.
     */
    @Override
    public void setPushToken(String token) {
        pushPreferences.edit().putString(PUSH_TOKEN, token).commit();
        if (isUserLoggedIn()) {
            Map<String, String> body = new HashMap<>();
            body.put("token", token);
            server.exchange(HttpMethod.PUT, "users/" + session.getUserId() + "/push-token", body);
        }
    }

    @Override
    public String getPushRegistrationId() {
        return pushPreferences.getString(PUSH_TOKEN, null);
    }

    /**
     * Asks the game server for a new session cookie; false when there is no session to renew or
     * the server refuses it.
     */
    public boolean renewSession() {
        if (!isUserLoggedIn()) {
            return false;
        }
        try {
            ResponseEntity<String> response = server.exchange(HttpMethod.POST,
                    "users/" + session.getUserId() + "/session", null);
            String cookie = response.getHeaders().getFirst("Set-Cookie");
            if (cookie != null) {
                session.setCookie(cookie);
            }
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public void clearSession(Context context) {
        logout(context);
    }

    /**
     * Forgets the user and the notifications shown for them.
     */
    @Override
    public void logout(Context context) {
        session.clear();
        DataSourceProvider.getInstance(context).refresh();
    }

    @Override
    public void refresh() {
        // the session is read from the preferences on each call; nothing is cached here
    }

    @Override
    public boolean isUserLoggedIn() {
        return session.isLoggedIn();
    }
}
