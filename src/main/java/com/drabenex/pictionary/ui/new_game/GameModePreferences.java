package com.drabenex.pictionary.ui.new_game;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers the game mode last chosen on the new-game screen.
 */
public class GameModePreferences {

    private static final String STORE_ID = "game_mode_preferences";
    private static final String SELECTED_MODE = "selected_mode";
    private static final String TURN_BASED = "turn_based";
    private static final String SPEED_GUESS = "speed_guess";

    private final SharedPreferences preferences;

    public GameModePreferences(final Context context) {
        this.preferences = context.getSharedPreferences(STORE_ID, Context.MODE_PRIVATE);
    }

    public boolean isTurnBasedSelected() {
        return TURN_BASED.equals(preferences.getString(SELECTED_MODE, null));
    }

    public boolean isSpeedGuessSelected() {
        return SPEED_GUESS.equals(preferences.getString(SELECTED_MODE, null));
    }

    public void saveTurnBased() {
        preferences.edit().putString(SELECTED_MODE, TURN_BASED).apply();
    }

    public void saveSpeedGuess() {
        preferences.edit().putString(SELECTED_MODE, SPEED_GUESS).apply();
    }
}
