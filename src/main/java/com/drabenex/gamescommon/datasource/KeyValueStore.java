package com.drabenex.gamescommon.datasource;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Objects kept as JSON under a key in the application's private preferences.
 */
public class KeyValueStore {

    private SharedPreferences preferences;

    protected void load(Context context) {
        preferences = context.getSharedPreferences("com.drabenex.gamescommon.keyvalue", Context.MODE_PRIVATE);
    }

    /**
     * The object stored under the key, or null.
     */
    public <T> T get(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        return json != null ? DataSourceFactory.GSON.fromJson(json, type) : null;
    }

    public void put(String key, Object value) {
        preferences.edit().putString(key, DataSourceFactory.GSON.toJson(value)).commit();
    }

    public <T> T getObject(String key, Class<T> type) {
        return get(key, type);
    }

    public void putObject(String key, Object value) {
        put(key, value);
    }

    public <T> T loadObject(String key, Class<T> type) {
        return get(key, type);
    }
}
