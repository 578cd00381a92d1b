/*
 * Keeps the FCM token under "fcm_token" in a SharedPreferences instance. An empty string doubles
 * as "no token": getToken returns it when the key is absent, and isTokenMissing tests for it, so a
 * saved empty token also counts as missing.
 */
package com.drabenex.gamescommon.notification.fcm.storage;

import android.content.SharedPreferences;

import com.drabenex.gamescommon.notification.fcm.registration.FcmTokenStore;

public class SharedPreferencesTokenStore implements FcmTokenStore {

    private SharedPreferences preferences;

    public SharedPreferencesTokenStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public String getToken() {
        return preferences.getString("fcm_token", "");
    }

    @Override
    public void clearToken() {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getToken already sees the change.
        preferences.edit()
                .remove("fcm_token")
                .apply();
    }

    @Override
    public void saveToken(String token) {
        preferences.edit()
                .putString("fcm_token", token)
                .apply();
    }

    @Override
    public boolean isTokenMissing() {
        return getToken().isEmpty();
    }
}
