/*
 * Persists the last drawing-tool state per user as JSON under one key in a private
 * SharedPreferences file. getLastState returns the stored snapshot, or one with a null first field
 * and an empty map when nothing was saved; saveState serialises with Gson.
 */
package com.drabenex.pictionary.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.drabenex.pictionary.fragment.drawing.DrawingToolStore.ToolStateSnapshot;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class DrawingToolsStateStorage {

    private final SharedPreferences preferences;
    private final Gson gson;

    public DrawingToolsStateStorage(Context context, String userId) {
        // Appending userId gives each user a separate file, e.g. user "7" uses
        // DRAWING_TOOLS_LAST_STATES7.
        preferences = context.getSharedPreferences("DRAWING_TOOLS_LAST_STATES" + userId, Context.MODE_PRIVATE);
        gson = new Gson();
    }

    public ToolStateSnapshot getLastState() {
        String json = preferences.getString("KEY", null);
        if (json == null) {
            return createDefaultState();
        }
        return fromJson(json);
    }

    public void saveState(ToolStateSnapshot state) {
        String json = toJson(state);
        // apply writes to disk in the background, but later reads in this process see the new
        // value at once.
        preferences.edit()
                .putString("KEY", json)
                .apply();
    }

    private String toJson(ToolStateSnapshot state) {
        return gson.toJson(state);
    }

    private ToolStateSnapshot fromJson(String json) {
        // An anonymous TypeToken subclass supplies the target type to Gson.
        Type type = new TypeToken<ToolStateSnapshot>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    private ToolStateSnapshot createDefaultState() {
        return new ToolStateSnapshot(null, new HashMap<>());
    }
}
