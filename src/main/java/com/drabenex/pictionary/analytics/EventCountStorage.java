/*
 * Persists a map from event name to count as one JSON string in a private SharedPreferences file.
 * Every load and save handles the whole map: EventCounter loads it, changes one entry and saves
 * all of it back.
 */
package com.drabenex.pictionary.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/*
Class for storing the counter events. Using JSON for a generic storage.
 */
public class EventCountStorage {

    private final SharedPreferences preferences;
    private final Gson gson;

    public EventCountStorage(Context context, Gson gson) {
        this.preferences = context.getSharedPreferences("key_tracking_local_storage", Context.MODE_PRIVATE);
        this.gson = gson;
    }

    public HashMap<String, Integer> loadCounts() {

        HashMap<String, Integer> eventCount = new HashMap<String, Integer>();

        // When nothing is stored, the default is the serialised empty map, so fromJson yields an
        // empty HashMap rather than null.
        String storedCounts = this.preferences.getString("key_tracking_count", gson.toJson(eventCount));

        return gson.fromJson(storedCounts, countMapType());
    }

    private Type countMapType() {
        return new TypeToken<HashMap<String, Integer>>() {
        }.getType();
    }

    public void saveCounts(HashMap<String, Integer> counts) {

        String json = gson.toJson(counts);

        // apply() writes to disk asynchronously, but SharedPreferences updates its in-memory copy
        // at once, so a loadCounts straight afterwards already sees the new counts.
        this.preferences.edit().putString("key_tracking_count", json).apply();

    }

    public void clearCounts() {
        this.preferences.edit().remove("key_tracking_count").apply();
    }
}
