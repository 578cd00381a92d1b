package com.drabenex.pictionary.ui.new_game.newui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.config.LanguageSettings;
import com.drabenex.pictionary.config.SupportedLanguages;
import com.drabenex.pictionary.fragment.select_friends.SearchFriendsFragment;
import com.drabenex.pictionary.game.LanguageSet;
import com.drabenex.pictionary.language.LanguageCode;
import com.drabenex.pictionary.storage.GameConfigurationProvider;
import com.drabenex.pictionary.ui.category.CategorySelectionActivity;
import com.drabenex.pictionary.ui.new_game.GameModePreferences;
import com.drabenex.pictionary.ui.speedguess.SpeedGuessActivity;
import com.drabenex.pictionary.ui.new_game.newui.gamemode.NewGameNoModeFragment;
import com.drabenex.pictionary.ui.new_game.newui.gamemode.speedguess.NewGameSpeedGuessFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import standin.GameServer;

/**
 * Job: the new-game screen offers turn-based and speed-guess play as the server allows them for the
 * chosen language, and reopens in the mode the player chose last.
 */
@RunWith(RobolectricTestRunner.class)
public class NewGameActivityTest {

    private static GameServer server;

    @BeforeClass
    public static void startServer() {
        server = GameServer.start();
        System.setProperty("gameplay_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("gameplay_url");
        server.stop();
    }

    private static NewGameActivity open() {
        NewGameActivity activity = Robolectric.buildActivity(NewGameActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment mode(NewGameActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void modesFollowTheLanguageAndTheChosenModeIsRemembered() {
        Application app = RuntimeEnvironment.getApplication();
        // The server offers turn-based play in English and Spanish, speed guess in English only.
        new GameConfigurationProvider(app).setConfiguration(new LanguageSettings(
                new SupportedLanguages(Arrays.asList(Language.EN, Language.ES)),
                new LanguageSet(Collections.singletonList(new LanguageCode("EN")))));
        new com.drabenex.pictionary.storage.LanguageSettings(app).setSelectedLanguage(Language.EN);

        // Nothing chosen yet: the screen asks for a mode.
        NewGameActivity activity = open();
        assertTrue(mode(activity) instanceof NewGameNoModeFragment);
        activity.findViewById(R.id.button_speed_guess).performClick();
        assertTrue(mode(activity) instanceof NewGameSpeedGuessFragment);

        NewGameActivity reopened = open();
        assertTrue(mode(reopened) instanceof NewGameSpeedGuessFragment);

        // Spanish has no speed guess: the screen falls back to turn-based play and greys the button out.
        reopened.presenter.onLanguageSelected("ES");
        assertTrue(mode(reopened) instanceof SearchFriendsFragment);
        assertEquals(0.5f, reopened.findViewById(R.id.button_speed_guess).getAlpha(), 0.01f);
        assertEquals(Language.ES, new com.drabenex.pictionary.storage.LanguageSettings(app).getSelectedLanguage());
        // and so it reopens in Spanish, though speed guess is still the chosen mode
        assertTrue(mode(open()) instanceof SearchFriendsFragment);
    }

    @Test
    public void theBoardGamePopupStartsTheBoardGameCategories() {
        PictionaryApplication app = (PictionaryApplication) RuntimeEnvironment.getApplication();
        UserDTO user = new UserDTO(7L);
        user.setUsername("me");
        app.getUserSessionManager().loginPlayer(user, 20, "session=7");
        new GameModePreferences(app).saveTurnBased();

        // The server's configuration enables the board game, which goes with turn-based play.
        NewGameActivity activity = open();
        View button = activity.findViewById(R.id.board_game_button);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View popup = activity.findViewById(R.id.start_board_game_popup);
        assertEquals(View.VISIBLE, popup.getVisibility());

        popup.findViewById(R.id.start_board_game_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategorySelectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("BOARD_GAME", next.getStringExtra("game_mode"));
        // the popup is gone: back closes the screen
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playInTheSpeedGuessModeFindsAnOpponentAndOpensTheMatch() throws InterruptedException {
        PictionaryApplication app = (PictionaryApplication) RuntimeEnvironment.getApplication();
        UserDTO user = new UserDTO(7L);
        user.setUsername("me");
        app.getUserSessionManager().loginPlayer(user, 20, "session=7");
        new GameModePreferences(app).saveSpeedGuess();

        ActivityController<NewGameActivity> screen = Robolectric.buildActivity(NewGameActivity.class).setup();
        NewGameActivity activity = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        // the player's own avatar and name show beside the opponent's place
        assertTrue(activity.findViewById(R.id.my_name).getHeight() > 0);
        assertTrue(activity.findViewById(R.id.opponents_avatar).getHeight() > 0);
        // a search that a pause cut short gives the play button back on resume
        activity.findViewById(R.id.button_play).performClick();
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.button_play).isShown());
        activity.findViewById(R.id.button_play).performClick();
        Intent next = null;
        for (int i = 0; i < 1000 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(SpeedGuessActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.requests().contains("POST v2/users/7/speed-guess-games"));
    }
}
