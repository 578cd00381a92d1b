package com.drabenex.pictionary.fragment.guessing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.activity.TurnBasedGuessingActivity;
import com.drabenex.pictionary.api.gson.GsonFactory;
import com.drabenex.pictionary.core.DrawCanvasView;
import com.drabenex.pictionary.fragment.guessing_back.GuessingQuitDialogFragment;
import com.drabenex.pictionary.fragment.guessing_turn_based_result.GuessingResultDialogFragment;
import com.drabenex.pictionary.fragment.minishop.MiniShopDialogFragment;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchGuessDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchPickDto;
import com.drabenex.pictionary.storage.LocalWallet;
import com.drabenex.pictionary.turnbasedguess.TurnBasedGuessActivity;
import com.drabenex.pictionary.turnbasedguess.find_opponent.TurnBasedGuessFindOpponentActivity;
import com.drabenex.pictionary.ui.category.CategorySelectionActivity;
import com.drabenex.pictionary.ui.pre_guess.PreGuessDialogFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.IOException;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.GameServer;

/**
 * Jobs: guess the opponent's drawing of a turn-based match (after the pre-guess dialog tells how the
 * previous round ended; a hint the wallet can't pay opens the mini shop), like and share the guessed
 * sketch, and give up a guess from the quit dialog (the hints used are paid), from
 * TurnBasedGuessingActivity against the game-server stand-in; in the turn-based guess mode, find an
 * opponent and guess a match from TurnBasedGuessActivity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TurnBasedGuessingTest {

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
        UserDTO user = new UserDTO(ME);
        user.setUsername("me");
        ((PictionaryApplication) RuntimeEnvironment.getApplication()).getUserSessionManager().loginPlayer(user, 20, "sid=me");
    }

    @Test
    public void aWrongAnswerIsRefusedTheRightOneIsSentAndTheResultLeadsToTheNextPick() {
        GameMatchGuessDto match = guessMatch();
        TurnBasedGuessingActivity activity = open(match);
        TurnBasedGuessingFragment screen = fragment(activity);

        PreGuessDialogFragment preGuess = await(() -> (PreGuessDialogFragment) screen.getFragmentManager().findFragmentByTag("pre_guess_dialog"));
        idle(2);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.status_guessed_opponent),
                ((TextView) preGuess.getView().findViewById(R.id.pre_guess_result)).getText().toString());
        preGuess.getView().findViewById(R.id.pre_guess_continue).performClick();
        idle(2);

        // A letter hint costs coins this device's wallet does not hold: the mini shop opens instead.
        screen.getView().findViewById(R.id.fragment_guessing_hint_container).performClick();
        await(() -> find(screen, MiniShopDialogFragment.class));

        guess(screen, "dog");
        idle(50);
        assertFalse(server.requests().contains("POST v2/users/7/games/" + match.getMatchId() + "/guess"));

        guess(screen, match.getWordsToGuess());
        GuessingResultDialogFragment result = await(() -> find(screen, GuessingResultDialogFragment.class));
        assertTrue(server.requests().contains("POST v2/users/7/games/" + match.getMatchId() + "/guess"));
        // the won round's progression leaves the dialog room for its Continue button
        assertTrue(result.getView().findViewById(R.id.fragment_turn_based_result_dialog_continue).getHeight() > 0);
        // and room for its whole bar of steps
        View bar = result.getView().findViewById(R.id.reward_progression_back_outer_bar);
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(bar.getGlobalVisibleRect(shown) && shown.width() == bar.getWidth());
        result.dismiss();

        Intent next = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(CategorySelectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(match.getMatchId(), ((GameMatchPickDto) next.getSerializableExtra("match")).getMatchId());
    }

    @After
    public void defaultToggles() {
        server.disableToggle("like_enabled");
        server.disableToggle("share_enabled");
    }

    @Test
    public void aGuessedSketchIsLikedAndSharedOnceStorageMayBeWritten() {
        server.enableToggle("like_enabled");
        server.enableToggle("share_enabled");
        GameMatchGuessDto match = guessMatch();
        TurnBasedGuessingActivity activity = open(match);
        TurnBasedGuessingFragment screen = fragment(activity);
        PreGuessDialogFragment preGuess = await(() -> (PreGuessDialogFragment) screen.getFragmentManager().findFragmentByTag("pre_guess_dialog"));
        preGuess.getView().findViewById(R.id.pre_guess_continue).performClick();
        idle(2);

        guess(screen, match.getWordsToGuess());
        View like = await(() -> screen.getView().findViewById(R.id.like_button).isShown() ? screen.getView().findViewById(R.id.like_button) : null);
        assertEquals("Like", ((TextView) like.findViewById(R.id.text_button)).getText().toString());
        like.performClick();
        assertFalse(like.isEnabled());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // The replay canvas gets its surface as a device's TextureView would (Robolectric gives none).
        android.view.ViewGroup area = screen.getView().findViewById(R.id.drawing_view);
        for (int i = 0; i < area.getChildCount(); i++) {
            if (area.getChildAt(i) instanceof DrawCanvasView) {
                ((DrawCanvasView) area.getChildAt(i)).onSurfaceTextureAvailable(null, 240, 240);
            }
        }
        screen.getView().findViewById(R.id.share_button).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // Nothing is written or shared before the answer: the permission screen is all that opened.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());
        shadowOf(activity).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});

        Intent chooser = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void givingUpFromTheQuitDialogSkipsToTheNextPickAndPaysTheHintsUsed() {
        GameMatchGuessDto match = guessMatch();
        LocalWallet wallet = ((PictionaryApplication) RuntimeEnvironment.getApplication()).getLocalWallet();
        int price = match.getHintPrice().getCost(1).getAmount().intValue();
        wallet.setCurrency(new CapitalDto(Currency.COINS, 2 * price));
        TurnBasedGuessingActivity activity = open(match);
        TurnBasedGuessingFragment screen = fragment(activity);
        PreGuessDialogFragment preGuess = await(() -> (PreGuessDialogFragment) screen.getFragmentManager().findFragmentByTag("pre_guess_dialog"));
        preGuess.getView().findViewById(R.id.pre_guess_continue).performClick();
        idle(2);
        // two letter hints with just their price on the device: the second costs what the first did
        for (int i = 0; i < 2; i++) {
            screen.getView().findViewById(R.id.fragment_guessing_hint_container).performClick();
            idle(2);
        }
        assertEquals(String.valueOf(price), ((TextView) screen.getView().findViewById(R.id.fragment_guessing_hint_price)).getText().toString());

        // Back asks the presenter, which opens the quit dialog when back did not just close the
        // keyboard; Robolectric's input manager always answers that it did, so the dialog is opened
        // here as the presenter opens it.
        screen.leaveGame();
        GuessingQuitDialogFragment quit = await(() -> find(screen, GuessingQuitDialogFragment.class));
        quit.getView().findViewById(R.id.fragment_guessing_quit_ok_button).performClick();

        GuessingResultDialogFragment result = await(() -> find(screen, GuessingResultDialogFragment.class));
        assertTrue(server.requests().contains("POST v2/users/7/games/" + match.getMatchId() + "/skip"));
        assertFalse(server.requests().contains("POST v2/users/7/games/" + match.getMatchId() + "/guess"));
        assertEquals(match.getPlayerCoins() - 2 * price, wallet.getCoins());
        result.dismiss();
        Intent next = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(CategorySelectionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anOpponentSearchGoesOnThroughAPauseAndOpensTheMatchFound() {
        ActivityController<TurnBasedGuessFindOpponentActivity> finder = Robolectric.buildActivity(TurnBasedGuessFindOpponentActivity.class,
                TurnBasedGuessFindOpponentActivity.createIntent(RuntimeEnvironment.getApplication(), "EN")).setup();
        finder.get().findViewById(R.id.button_find_opponent).performClick();
        finder.pause().resume();
        Intent guess = await(() -> shadowOf(finder.get()).getNextStartedActivity());
        assertEquals(TurnBasedGuessActivity.class.getName(), guess.getComponent().getClassName());
    }

    @Test
    public void aTurnBasedGuessMatchThatLoadsInTheBackgroundIsShownOnReturn() {
        GameMatchGuessDto match = guessMatch();
        ActivityController<TurnBasedGuessActivity> screen = Robolectric.buildActivity(TurnBasedGuessActivity.class,
                TurnBasedGuessActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), match.getMatchId(), "dashboard"))
                .create().start().stop().saveInstanceState(new Bundle());
        // the screen's own fetch of the match, after the one that made it
        await(() -> Collections.frequency(server.requests(), "GET v2/users/7/games/" + match.getMatchId()) > 1 ? match : null);
        idle(10);
        screen.start().resume();
        await(() -> screen.get().getSupportFragmentManager().findFragmentByTag("TURN_BASED_GUESS_FRAGMENT")
                .getChildFragmentManager().findFragmentByTag("GUESSING"));
    }

    @Test
    public void aTurnBasedGuessScreenRecreatedBeforeItsMatchLoadedLoadsItAgain() {
        GameMatchGuessDto match = guessMatch();
        Intent intent = TurnBasedGuessActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), match.getMatchId(), "dashboard");
        Bundle saved = new Bundle();
        Robolectric.buildActivity(TurnBasedGuessActivity.class, intent).create().start().stop().saveInstanceState(saved).destroy();
        ActivityController<TurnBasedGuessActivity> screen = Robolectric.buildActivity(TurnBasedGuessActivity.class, intent).setup(saved);
        await(() -> screen.get().getSupportFragmentManager().findFragmentByTag("TURN_BASED_GUESS_FRAGMENT")
                .getChildFragmentManager().findFragmentByTag("GUESSING"));
    }

    private static void guess(TurnBasedGuessingFragment screen, String word) {
        screen.guessingEditText.setText(word);
        idle(2);
        screen.getView().findViewById(R.id.fragment_guessing_send_button).performClick();
        idle(2);
    }

    private static TurnBasedGuessingActivity open(GameMatchGuessDto match) {
        TurnBasedGuessingActivity activity = Robolectric.buildActivity(TurnBasedGuessingActivity.class,
                TurnBasedGuessingActivity.createGuessIntent(RuntimeEnvironment.getApplication(), match)).setup().get();
        idle(2);
        return activity;
    }

    private static TurnBasedGuessingFragment fragment(TurnBasedGuessingActivity activity) {
        return (TurnBasedGuessingFragment) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT");
    }

    private static <T extends Fragment> T find(TurnBasedGuessingFragment screen, Class<T> type) {
        for (Fragment f : screen.getFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static void idle(int times) {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private interface Probe<T> {
        T get();
    }

    private static <T> T await(Probe<T> probe) {
        for (int i = 0; i < 400; i++) {
            T value = probe.get();
            if (value != null) {
                return value;
            }
            idle(1);
        }
        throw new AssertionError("not reached");
    }

    /** A match whose second round the stand-in opponent has drawn, after guessing the player's first. */
    private static GameMatchGuessDto guessMatch() {
        JsonObject created = new JsonParser().parse(
                call("v2/users/7/games", "{\"opponent_id\":2,\"game_mode\":\"CLASSIC\",\"language\":\"EN\"}")).getAsJsonObject();
        long id = created.get("match_id").getAsLong();
        call("v2/users/7/games/" + id + "/start-round", "{\"game_mode\":\"CLASSIC\"}");
        call("v2/users/7/games/" + id + "/draw", drawing());
        server.opponentGuesses(id, true);
        server.opponentDraws(id, new JsonParser().parse(drawing()).getAsJsonObject());
        return (GameMatchGuessDto) GsonFactory.create().create().fromJson(call("v2/users/7/games/" + id, null), GameMatchDto.class);
    }

    private static String drawing() {
        return "{\"canvas_size\":1,\"timeline\":\"timeline\",\"game_mode\":\"CLASSIC\",\"segments\":[{\"brush_id\":1,"
                + "\"color\":\"000000\",\"index\":0,\"curve\":\"M 0.1000 0.2000 L 0.9000 0.8000 \",\"is_point\":0,\"width\":200.0}]}";
    }

    private static String call(String path, String json) {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path);
        if (json != null) {
            request.post(RequestBody.create(MediaType.parse("application/json"), json));
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
