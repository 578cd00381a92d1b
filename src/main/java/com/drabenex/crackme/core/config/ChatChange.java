package com.drabenex.crackme.core.config;

/**
 * The logged-in user's credentials as the host hands them in: the user id (also the XMPP user
 * name), the access token (the XMPP password and upload cookie) and the session key.
 */
public class ChatChange {

    private String userId;
    private String accessToken;
    private String sessionId;

    private ChatChange(String userId, String accessToken, String sessionId) {
        this.userId = userId;
        this.accessToken = accessToken;
        this.sessionId = sessionId;
    }

    public static ChatChange create(String userId, String accessToken, String sessionKey) {
        return new ChatChange(userId, accessToken, sessionKey);
    }

    public void update(String userId, String accessToken, String sessionKey) {
        this.userId = userId;
        this.accessToken = accessToken;
        this.sessionId = sessionKey;
    }

    public String getUserId() {
        return userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserName() {
        return userId;
    }
}
