package com.drabenex.pictionary.debug.realtime;

import android.content.SharedPreferences;

/**
 * The real-time socket's debug settings: a proxy URL that, when enabled, replaces the socket
 * server's URL.
 */
public class SocketSettings {

    private static final String PROXY_URL = "proxy_url";
    private static final String PROXY_ENABLED = "proxy_enabled";

    private final SharedPreferences preferences;

    public SocketSettings(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getProxyUrl() {
        return preferences.getString(PROXY_URL, "");
    }

    public void setProxyUrl(String proxyUrl) {
        preferences.edit().putString(PROXY_URL, proxyUrl).apply();
    }

    public boolean isProxyEnabled() {
        return preferences.getBoolean(PROXY_ENABLED, false);
    }

    public void setProxyEnabled(boolean enabled) {
        preferences.edit().putBoolean(PROXY_ENABLED, enabled).apply();
    }
}
