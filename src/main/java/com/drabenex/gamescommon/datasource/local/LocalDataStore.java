package com.drabenex.gamescommon.datasource.local;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small per-user flags kept on the device.
 */
public class LocalDataStore {

    private final SharedPreferences preferences;

    public LocalDataStore(Context context) {
        preferences = context.getSharedPreferences("com.drabenex.gamescommon.local", Context.MODE_PRIVATE);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }
}
