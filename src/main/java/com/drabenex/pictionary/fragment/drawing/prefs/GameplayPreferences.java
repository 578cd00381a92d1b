/*
 * Keeps gameplay state in a private SharedPreferences file named "gameplay": one current game id
 * under "game_id", plus one GameMatchPickDto per match, stored as Gson JSON under "result_guess_"
 * followed by the match id. Writers skip null input, and readers answer false or null for a null
 * id. Each write uses apply, so the in-memory values change at once while the disk write runs in
 * the background.
 */
package com.drabenex.pictionary.fragment.drawing.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.drabenex.pictionary.model.drabenex.match.GameMatchPickDto;
import com.google.gson.Gson;

public class GameplayPreferences {

    private final SharedPreferences prefs;

    public GameplayPreferences(Context context) {
        prefs = context.getSharedPreferences("gameplay", Context.MODE_PRIVATE);
    }

    public void setGameId(Long id) {
        if (id == null) {
            return;
        }

        prefs.edit()
                .putLong("game_id", id)
                .apply();
    }

    public boolean isCurrentGame(Long id) {
        if (id == null) {
            return false;
        }

        // The stored long is read with -1 as default, so with no game saved only an id of -1
        // matches; the Long is unboxed, so the values compare numerically.
        return id == prefs.getLong("game_id", -1L);
    }

    public void clearGameId() {
        prefs.edit()
                .remove("game_id")
                .apply();
    }

    public void clear() {
        prefs.edit()
                .clear()
                .apply();
    }

    public void saveResult(GameMatchPickDto result) {
        if (result == null) {
            return;
        }

        if (result.getMatchId() == null) {
            return;
        }

        String json = new Gson().toJson(result);
        // For match id 42 the key is "result_guess_42"; saving again for the same match overwrites
        // it.
        prefs.edit()
                .putString("result_guess_" + result.getMatchId(), json)
                .apply();
    }

    /**
     * Removes every saved result.
     */
    public void clearResult() {
        SharedPreferences.Editor editor = prefs.edit();
        // Removals are queued on one editor and applied after the loop, so the key set is not
        // changed while it is iterated.
        for (String key : prefs.getAll().keySet()) {
            if (key.startsWith("result_guess_")) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    public GameMatchPickDto getResult(Long id) {
        if (id == null) {
            return null;
        }

        Gson gson = new Gson();
        String saved = prefs.getString("result_guess_" + id, null);
        if (saved != null) {
            return gson.fromJson(saved, GameMatchPickDto.class);
        }

        return null;
    }

    public boolean hasResult(Long id) {
        if (id == null) {
            return false;
        }

        return prefs.contains("result_guess_" + id);
    }
}
