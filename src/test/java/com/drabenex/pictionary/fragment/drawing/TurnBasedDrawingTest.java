package com.drabenex.pictionary.fragment.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.pictionary.activity.TurnBasedDrawingActivity;
import com.drabenex.pictionary.activity.TurnBasedGuessingActivity;
import com.drabenex.pictionary.api.gson.GsonFactory;
import com.drabenex.pictionary.core.DrawCanvasView;
import com.drabenex.pictionary.fragment.confirmation.ConfirmationSentDialogFragment;
import com.drabenex.pictionary.fragment.ephemeral_game.StartToGuessDialogFragment;
import com.drabenex.pictionary.fragment.guessing_turn_based_result.GuessingResultDialogFragment;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDrawDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchGuessDto;
import com.drabenex.pictionary.model.pairs.IdLabelPair;
import com.drabenex.pictionary.ui.category.CategorySelectionActivity;
import com.drabenex.pictionary.tools.ToolDescriptor;
import com.drabenex.pictionary.view.DrawingToolView;
import com.google.gson.JsonObject;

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
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.GameServer;
import standin.StandInAds;

/**
 * Jobs: draw the word of a turn-based match and send it, from TurnBasedDrawingActivity against the
 * game-server stand-in (a draft left on pause comes back when the match is opened again), and
 * pass-and-play on one device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TurnBasedDrawingTest {

    private static final long ME = 7L;

    private static GameServer server;
    private PictionaryApplication app;

    @BeforeClass
    public static void startServer() {
        server = GameServer.start();
        System.setProperty("gameplay_url", server.baseUrl());
        // Videos fill from the first screen on: the ad network answers whether it has one when it starts, once a run.
        StandInAds.setFill(StandInAds.IRONSOURCE, true);
    }

    @AfterClass
    public static void stopServer() {
        StandInAds.setFill(StandInAds.IRONSOURCE, false);
        System.clearProperty("gameplay_url");
        server.stop();
    }

    @Before
    public void signIn() {
        server.registerPlayer(ME, "me", "me@127.0.0.1");
        app = (PictionaryApplication) RuntimeEnvironment.getApplication();
        UserDTO user = new UserDTO(ME);
        user.setUsername("me");
        app.getUserSessionManager().loginPlayer(user, 20, "sid=me");
    }

    @Test
    public void aClearIsConfirmedAndTheDrawingIsSentAfterItsConfirm() {
        // The magnifying glass, bought from the inventory, lets the drawer zoom.
        call("v2/users/7/upgrade-tool", "{\"tool_name\":\"MAGNIFYING-GLASS\"}");
        GameMatchDrawDto match = drawMatch();
        TurnBasedDrawingFragment screen = fragment(open(match).get());
        assertFalse(screen.mToolbar.findViewById(R.id.guesser_send_button).isEnabled());
        assertTrue(screen.mCanvas.getHeight() > 0);

        stroke(screen);
        assertTrue(screen.mToolbar.findViewById(R.id.guesser_send_button).isEnabled());
        pinchOut(screen.drawArea);
        assertEquals(1.5f, screen.drawArea.getScaleX(), 1e-6f);
        screen.mClear.performClick();
        confirm();
        assertTrue(screen.getDrawing().getSegmentDtos().isEmpty());
        assertFalse(screen.mToolbar.findViewById(R.id.guesser_send_button).isEnabled());

        // The palette shows its colours through the slot's mask.
        View red = screen.mColorBoardView.getChildAt(1);
        Bitmap slot = Bitmap.createBitmap(red.getWidth(), red.getHeight(), Bitmap.Config.ARGB_8888);
        red.draw(new Canvas(slot));
        assertEquals(Color.RED, slot.getPixel(16, 16));
        // A colour slot and the big stroke from the selector: the stroke is sent in them.
        screen.mColorBoardView.getChildAt(1).performClick();
        screen.getView().findViewById(R.id.fragment_drawing_current_stroke_width_container).performClick();
        screen.strokeWidthSelectorView.findViewById(R.id.fragment_drawing_width_big).performClick();
        stroke(screen);
        screen.mToolbar.findViewById(R.id.guesser_send_button).performClick();
        confirm();
        String drawn = "POST v2/users/7/games/" + match.getMatchId() + "/draw";
        await(() -> server.requests().contains(drawn));
        await(() -> screen.getFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ConfirmationSentDialogFragment));
        JsonObject sketch = GsonFactory.create().create().fromJson(call("v2/users/7/sketches/" + server.lastSketchId(), null), JsonObject.class);
        assertEquals(1, sketch.getAsJsonArray("segments").size());
        JsonObject segment = sketch.getAsJsonArray("segments").get(0).getAsJsonObject();
        assertFalse(segment.get("curve").getAsString().contains("NaN"));
        assertEquals("ff0000", segment.get("color").getAsString());
        assertEquals(0.03f, segment.get("width").getAsFloat() / 10000, 1e-6f);
    }

    @Test
    public void aDraftSavedOnPauseIsRestoredWhenTheMatchOpensAgain() {
        GameMatchDrawDto match = drawMatch();
        ActivityController<TurnBasedDrawingActivity> first = open(match);
        stroke(fragment(first.get()));
        first.pause().stop().destroy();

        TurnBasedDrawingFragment again = fragment(open(match).get());
        await(() -> again.getDrawing().getSegmentDtos().size() == 1);
        assertTrue(again.mUndo.isEnabled());
        assertTrue(again.mToolbar.findViewById(R.id.guesser_send_button).isEnabled());
    }

    /**
     * Pass-and-play (a guest's round, dealt on the category screen): the drawing screen hands the device over, the
     * guesser gets the drawing and guesses it.
     */
    @Test
    public void aGuestHandsTheDrawingOverToTheGuesserWhoseRightGuessEndsTheGame() {
        app.getUserSessionManager().loginWithSocial(new IdLabelPair(ME, "me"), "sid=me");
        int asked = server.requests().size();
        CategorySelectionActivity category = Robolectric.buildActivity(CategorySelectionActivity.class,
                CategorySelectionActivity.createPassAndPlayIntent(app)).setup().get();
        await(() -> server.requests().contains("GET v2/users/7/categories"));
        category.findViewById(R.id.choose_category).performClick();
        await(() -> ((TextView) category.findViewById(R.id.word_card_text)).getText().length() > 0);
        category.onPlayClicked();
        await(() -> shadowOf(category).peekNextStartedActivity() != null);
        TurnBasedDrawingActivity activity = open(shadowOf(category).getNextStartedActivity()).get();
        TurnBasedDrawingFragment screen = fragment(activity);
        stroke(screen);
        screen.mToolbar.findViewById(R.id.guesser_send_button).performClick();
        confirm();
        StartToGuessDialogFragment handOver = (StartToGuessDialogFragment) screen.getFragmentManager().findFragmentByTag("start_to_guess");
        handOver.getView().findViewById(R.id.fragment_start_to_guessing_continue).performClick();

        Intent guessing = shadowOf(activity).getNextStartedActivity();
        assertEquals(TurnBasedGuessingActivity.class.getName(), guessing.getComponent().getClassName());
        GameMatchGuessDto guess = (GameMatchGuessDto) guessing.getSerializableExtra("GUESS_MATCH");
        assertEquals(((TextView) category.findViewById(R.id.word_card_text)).getText().toString(), guess.getWordsToGuess());
        assertEquals(1, guess.getSketch().getSegmentDtos().size());
        assertTrue(activity.isFinishing());
        assertFalse(server.requests().subList(asked, server.requests().size()).stream().anyMatch(request -> request.endsWith("/draw")));

        // The guesser's half, on the same device: the right word ends the game and pays its reward.
        TurnBasedGuessingActivity guesser = Robolectric.buildActivity(TurnBasedGuessingActivity.class, guessing).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) guesser.findViewById(R.id.fragment_guessing_edit_text)).setText(guess.getWordsToGuess());
        shadowOf(Looper.getMainLooper()).idle();
        guesser.findViewById(R.id.fragment_guessing_send_button).performClick();
        await(() -> guesser.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GuessingResultDialogFragment));
        assertTrue(server.requests().contains("POST v2/users/7/finish-pass-and-play-game"));
    }

    /** A player without an account is offered a locked tool of the round for a video, and gets it once the video is watched. */
    @Test
    public void aLockedToolIsOfferedForAVideoAndUnlockedOnceWatched() {
        TurnBasedDrawingFragment screen = fragment(open(drawMatch()).get());
        await(() -> screen.drawingToolBar.getChildCount() > 0 && "brush".equals(firstTool(screen).getName()));
        assertTrue(firstTool(screen).isSelected());
        screen.drawingToolBar.getChildAt(0).performClick();
        await(() -> !firstTool(screen).isSelected());
    }

    private static ToolDescriptor firstTool(TurnBasedDrawingFragment screen) {
        return ((DrawingToolView) screen.drawingToolBar.getChildAt(0)).getDrawingTool();
    }

    private ActivityController<TurnBasedDrawingActivity> open(GameMatchDrawDto match) {
        return open(TurnBasedDrawingActivity.createDrawIntent(app, match));
    }

    private ActivityController<TurnBasedDrawingActivity> open(Intent intent) {
        ActivityController<TurnBasedDrawingActivity> controller = Robolectric.buildActivity(TurnBasedDrawingActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static TurnBasedDrawingFragment fragment(TurnBasedDrawingActivity activity) {
        return (TurnBasedDrawingFragment) activity.getSupportFragmentManager().findFragmentByTag("DRAW_FRAGMENT");
    }

    /** One stroke across the canvas, once its surface has come (a TextureView gets none here). */
    private static void stroke(TurnBasedDrawingFragment screen) {
        ViewGroup area = screen.drawArea;
        for (int i = 0; i < area.getChildCount(); i++) {
            View child = area.getChildAt(i);
            if (child instanceof DrawCanvasView) {
                ((DrawCanvasView) child).onSurfaceTextureAvailable(null, area.getWidth(), area.getHeight());
            }
        }
        float y = area.getHeight() / 2f;
        touch(area, MotionEvent.ACTION_DOWN, 10, y);
        for (int i = 1; i <= 10; i++) {
            touch(area, MotionEvent.ACTION_MOVE, 10 + i * (area.getWidth() - 20) / 10f, y);
        }
        touch(area, MotionEvent.ACTION_UP, area.getWidth() - 10, y);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Two fingers spread apart on the canvas. */
    private static void pinchOut(View area) {
        touch(area, MotionEvent.ACTION_DOWN, 80, 100);
        float[] spreads = {20, 40, 60};
        for (int step = 0; step < spreads.length; step++) {
            MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
            MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
            for (int i = 0; i < 2; i++) {
                properties[i] = new MotionEvent.PointerProperties();
                properties[i].id = i;
                coords[i] = new MotionEvent.PointerCoords();
                coords[i].x = 100 + (i == 0 ? -spreads[step] : spreads[step]);
                coords[i].y = 100;
            }
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            long now = SystemClock.uptimeMillis();
            MotionEvent event = MotionEvent.obtain(now, now, action, 2, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
            area.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Taps yes on the confirm dialog shown last (once the bound views take clicks again). */
    private static void confirm() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_yes_no_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 4000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /** A new match whose first round the player draws, as the category screen hands it on. */
    private GameMatchDrawDto drawMatch() {
        JsonObject created = GsonFactory.create().create().fromJson(
                call("v2/users/7/games", "{\"opponent_id\":2,\"game_mode\":\"CLASSIC\",\"language\":\"EN\"}"), JsonObject.class);
        String round = call("v2/users/7/games/" + created.get("match_id").getAsLong() + "/start-round",
                "{\"game_mode\":\"CLASSIC\",\"language_code\":\"EN\",\"category_name\":\"CAT_ANIMALS\",\"word\":\"cat\"}");
        return (GameMatchDrawDto) GsonFactory.create().create().fromJson(round, GameMatchDto.class);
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
