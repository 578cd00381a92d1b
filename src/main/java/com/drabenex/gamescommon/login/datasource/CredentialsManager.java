package com.drabenex.gamescommon.login.datasource;

import android.content.Context;

import com.drabenex.gamescommon.datasource.DataSourceFactory;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;

import org.springframework.http.HttpMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets the credentials of the signed-in account on the game server (username, email and a
 * password, which turn a guest into a registered account) and keeps them in the session.
 */
public class CredentialsManager {

    private final ContextLoginDataSource session;
    private final DataSourceFactory server;

    protected CredentialsManager(Context context) {
        session = ContextLoginDataSource.getInstance(context);
        server = DataSourceFactory.getInstance(context);
    }

    public void saveCredentials(String username, String email, String password) {
        Map<String, String> body = new HashMap<>();
        body.put("username", username);
        body.put("email", email);
        body.put("password", password);
        UserDTO user = server.request(HttpMethod.PUT, "users/" + session.getUserId() + "/account", body, UserDTO.class);
        session.saveUser(user, null, null);
    }
}
