package com.drabenex.pictionary.ui.speedguess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.api.RetrofitServices;
import com.drabenex.pictionary.bonusroulette.BonusRouletteActivity;
import com.drabenex.pictionary.core.DrawCanvasView;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.db.DaoSessionHolder;
import com.drabenex.pictionary.game.results.MatchResult;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.speedguess.model.SpeedGuessMatch;
import com.drabenex.pictionary.ui.speedguess.findopponent.FindOpponentPresenter;
import com.drabenex.pictionary.ui.speedguess.findopponent.SpeedGuessFindOpponentActivity;
import com.drabenex.pictionary.ui.speedguess.result.SpeedGuessResultActivity;
import com.drabenex.pictionary.ui.speedguess.result.reward.SpeedGuessResultRewardDialog;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.GameServer;

/**
 * Job: speed guess. The first search finds an opponent at once, the match replays the opponent's
 * drawings, a drawing is guessed on the tile keyboard, the others run out of time, and the finished
 * match goes to the server and on to the result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedGuessMatchTest {

    private static final long ME = 7L;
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

    @Before
    public void signIn() {
        server.registerPlayer(ME, "me", "me@127.0.0.1");
        PictionaryApplication app = (PictionaryApplication) RuntimeEnvironment.getApplication();
        UserDTO user = new UserDTO(ME);
        user.setUsername("me");
        app.getUserSessionManager().loginPlayer(user, 20, "session=" + ME);
        FindOpponentPresenter.firstTime = true;
    }

    /** Runs the main looper (and the io threads behind it) until the activity starts another one. */
    private static Intent waitForNext(Activity activity, int maxSeconds) throws InterruptedException {
        for (int i = 0; i < maxSeconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(5);
        }
        return null;
    }

    private static void tapLetters(Activity activity, String word) {
        ViewGroup rows = activity.findViewById(R.id.tiles_container);
        for (char letter : word.toCharArray()) {
            tapLetter(rows, String.valueOf(letter));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void tapLetter(ViewGroup rows, String letter) {
        for (int r = 0; r < rows.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                View tile = row.getChildAt(c);
                TextView text = tile.findViewById(R.id.tile_text);
                if (tile.getVisibility() == View.VISIBLE && tile.isClickable() && text != null && letter.equalsIgnoreCase(text.getText().toString())) {
                    tile.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no tile " + letter);
    }

    @Test
    public void findAnOpponentPlayTheDrawingsAndSeeTheResult() throws Exception {
        Activity finder = Robolectric.buildActivity(SpeedGuessFindOpponentActivity.class,
                SpeedGuessFindOpponentActivity.newIntent(RuntimeEnvironment.getApplication(), "EN")).setup().get();
        assertShown(finder.findViewById(R.id.my_name));
        Intent play = waitForNext(finder, 10);
        assertNotNull("the first visit searches at once and opens the match", play);
        assertTrue(finder.isFinishing());
        SpeedGuessMatch match = (SpeedGuessMatch) play.getSerializableExtra("match");
        assertEquals(3, match.getRoundScore());

        // The first two drawings are guessed on the tile keyboard, the last one runs out of time.
        Activity game = Robolectric.buildActivity(SpeedGuessActivity.class, play).setup().get();
        // The drawing canvas gets its surface, as the device's compositor would hand it over.
        DrawCanvasView canvas = ReflectionHelpers.getField(game.findViewById(R.id.drawing_view), "glDrawCanvasView");
        canvas.onSurfaceTextureAvailable(null, 240, 240);
        run(2);
        // Each player's row shows the avatar, the progress segments and the counter.
        for (int row : new int[] {R.id.my_progress_view, R.id.opponent_progress_view}) {
            View progress = game.findViewById(row);
            assertShown(progress.findViewById(R.id.player_avatar));
            assertShown(progress.findViewById(R.id.progression_container));
            assertShown(progress.findViewById(R.id.counter_text));
        }
        // The opponent's miss of the first drawing (at its tenth second) shows on their row as it comes.
        run(9);
        ViewGroup opponentSegments = game.findViewById(R.id.opponent_progress_view).findViewById(R.id.progression_container);
        View firstSegment = opponentSegments.getChildAt(opponentSegments.getChildCount() - 1);
        assertEquals(R.drawable.background_speed_guess_progress_missed, shadowOf(firstSegment.getBackground()).getCreatedFromResId());
        // A wrong answer says so and gives its tiles back for the right one.
        String first = word(match, 0);
        tapLetters(game, first.substring(1) + first.charAt(0));
        TextView feedback = game.findViewById(R.id.feedback_text_view);
        assertEquals(game.getString(R.string.try_again), feedback.getText().toString());
        TextView slots = game.findViewById(R.id.word_to_guess_view);
        int slotColor = slots.getCurrentTextColor();
        tapLetters(game, first);
        run(5);
        assertFalse("the feedback is gone before the next drawing", feedback.isShown());
        // The next drawing's slots show in the same box, at the colour and size of the first's.
        assertEquals(slotColor, slots.getCurrentTextColor());
        assertEquals(1f, slots.getScaleX(), 0f);
        tapLetters(game, word(match, 1));

        Intent result = waitForNext(game, 120);
        assertNotNull("the finished match opens its result", result);
        // The opponent's replay went on after each answer: their guess of the second drawing showed too.
        View secondSegment = opponentSegments.getChildAt(opponentSegments.getChildCount() - 2);
        assertEquals(R.drawable.background_speed_guess_progress_guessed, shadowOf(secondSegment.getBackground()).getCreatedFromResId());
        assertTrue(server.requests().contains("POST v2/users/" + ME + "/speed-guess-games/" + match.getId() + "/finish"));
        MatchResult shown = (MatchResult) result.getSerializableExtra("key_result");
        // The stand-in opponent guessed the second drawing only.
        assertEquals(2, shown.getWinCount());
        assertEquals(1, shown.getLossCount());
        assertTrue(shown.isWon());

        // A won match shows its reward before the bonus roulette.
        Activity screen = Robolectric.buildActivity(SpeedGuessResultActivity.class, result).setup().get();
        run(10);
        // The result, both players, the words list and the totals show, one under the other.
        for (int id : new int[] {R.id.feedback_text_view, R.id.my_name, R.id.opponents_name, R.id.results_recycler_view,
                R.id.total_text_view, R.id.button_continue}) {
            assertShown(screen.findViewById(id));
        }
        assertTrue(((ViewGroup) screen.findViewById(R.id.results_recycler_view)).getChildCount() > 0);
        screen.findViewById(R.id.button_continue).performClick();
        run(1);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward instanceof SpeedGuessResultRewardDialog);
        assertShown(reward.findViewById(R.id.fragment_guess_result_dialog_animation));
        assertShown(reward.findViewById(R.id.fragment_guess_result_dialog_chest_text));
        assertShown(reward.findViewById(R.id.subtitle));
        reward.findViewById(R.id.button_continue).performClick();
        Intent roulette = waitForNext(screen, 5);
        assertEquals(BonusRouletteActivity.class.getName(), roulette.getComponent().getClassName());
    }

    @Test
    public void theOpponentsReplayGoesOnFromWhereItWasPaused() throws Exception {
        Activity finder = Robolectric.buildActivity(SpeedGuessFindOpponentActivity.class,
                SpeedGuessFindOpponentActivity.newIntent(RuntimeEnvironment.getApplication(), "EN")).setup().get();
        Intent play = waitForNext(finder, 10);
        SpeedGuessMatch match = (SpeedGuessMatch) play.getSerializableExtra("match");
        Activity game = Robolectric.buildActivity(SpeedGuessActivity.class, play).setup().get();
        DrawCanvasView canvas = ReflectionHelpers.getField(game.findViewById(R.id.drawing_view), "glDrawCanvasView");
        canvas.onSurfaceTextureAvailable(null, 240, 240);
        // Each guess pauses the opponent's replay until the next drawing starts; the last guess comes at about its 22nd second.
        run(12);
        tapLetters(game, word(match, 0));
        run(5);
        tapLetters(game, word(match, 1));
        run(5);
        tapLetters(game, word(match, 2));
        // The replay goes on from there, not from its start, so the opponent's guess at its fortieth second shows within 33.
        run(33);
        ViewGroup opponentSegments = game.findViewById(R.id.opponent_progress_view).findViewById(R.id.progression_container);
        View secondSegment = opponentSegments.getChildAt(opponentSegments.getChildCount() - 2);
        assertEquals(R.drawable.background_speed_guess_progress_guessed, shadowOf(secondSegment.getBackground()).getCreatedFromResId());
    }

    @Test
    public void powerUpsArePaidFromTheWalletAndRefusedWithoutEnoughCoins() throws Exception {
        PictionaryApplication app = (PictionaryApplication) RuntimeEnvironment.getApplication();
        app.getLocalWallet().setCurrency(new CapitalDto(Currency.COINS, 12));
        Activity finder = Robolectric.buildActivity(SpeedGuessFindOpponentActivity.class,
                SpeedGuessFindOpponentActivity.newIntent(app, "EN")).setup().get();
        Activity game = Robolectric.buildActivity(SpeedGuessActivity.class, waitForNext(finder, 10)).setup().get();
        run(2);

        // The stand-in prices fast-forward at 10 coins and the bomb at 15.
        game.findViewById(R.id.fast_forward).performClick();
        run(1);
        assertEquals(2, app.getLocalWallet().getCoins());
        assertNull(ShadowToast.getTextOfLatestToast());

        game.findViewById(R.id.bomb).performClick();
        run(1);
        assertEquals(2, app.getLocalWallet().getCoins());
        assertEquals(app.getString(R.string.not_enough_coins), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSearchShowsWhileItRunsAndAFailedOneOffersTheFindButtonAgain() throws Exception {
        Activity finder;
        try (ServerSocket unanswered = new ServerSocket(0)) {
            RetrofitServices.setBaseUrl("http://127.0.0.1:" + unanswered.getLocalPort() + "/api/");
            finder = Robolectric.buildActivity(SpeedGuessFindOpponentActivity.class,
                    SpeedGuessFindOpponentActivity.newIntent(RuntimeEnvironment.getApplication(), "EN")).setup().get();
            assertTrue("the first visit shows its search", finder.findViewById(R.id.label_finding_opponent).isShown());
        }
        // The server went away without an answer.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            run(1);
        }
        assertEquals(finder.getString(R.string.unknown_error), ShadowToast.getTextOfLatestToast());
        assertTrue(finder.findViewById(R.id.button_find_opponent).isShown());
    }

    @Test
    public void aMissingDrawingEndsInNoCrash() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        try {
            Activity finder = Robolectric.buildActivity(SpeedGuessFindOpponentActivity.class,
                    SpeedGuessFindOpponentActivity.newIntent(RuntimeEnvironment.getApplication(), "EN")).setup().get();
            Intent play = waitForNext(finder, 10);
            // The drawings the search stored are gone, as after the app's data was cleared.
            new DaoSessionHolder(RuntimeEnvironment.getApplication()).getSession().getDrawingDao().deleteAll();
            Robolectric.buildActivity(SpeedGuessActivity.class, play).setup();
            run(2);
            assertTrue(crashes.toString(), crashes.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    /** Laid out with room of its own: not squeezed to nothing by a sibling. */
    private static void assertShown(View view) {
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
    }

    private static String word(SpeedGuessMatch match, int step) {
        return match.getRounds().get(0).getSteps().get(step).getCard().getWord();
    }

    /** Lets the match run for a while: timers, animations and the io threads behind them. */
    private static void run(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }
}
