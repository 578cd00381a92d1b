package com.drabenex.pictionary.ui.new_game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The new-game screen reopens in the mode the player chose last time, also after a restart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameModePreferencesTest {

    @Test
    public void theLastChosenModeIsRememberedAndReplacesTheOtherOne() {
        Application context = RuntimeEnvironment.getApplication();
        assertFalse(new GameModePreferences(context).isSpeedGuessSelected());
        assertFalse(new GameModePreferences(context).isTurnBasedSelected());

        new GameModePreferences(context).saveSpeedGuess();
        GameModePreferences reopened = new GameModePreferences(context);
        assertTrue(reopened.isSpeedGuessSelected());
        assertFalse(reopened.isTurnBasedSelected());

        reopened.saveTurnBased();
        assertTrue(new GameModePreferences(context).isTurnBasedSelected());
        assertFalse(new GameModePreferences(context).isSpeedGuessSelected());
    }
}
