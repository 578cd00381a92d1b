package com.drabenex.pictionary.freedrawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.core.DrawCanvasView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.GameServer;

/**
 * Job: free drawing, from FreeDrawingActivity against the game-server stand-in: draw, name the
 * drawing (a blank word is refused), send it, and see the sent dialog.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreeDrawingTest {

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

    @Test
    public void aDrawingIsNamedSentAndShownAsSent() {
        server.registerPlayer(ME, "me", "me@127.0.0.1");
        UserDTO user = new UserDTO(ME);
        user.setUsername("me");
        PictionaryApplication app = (PictionaryApplication) RuntimeEnvironment.getApplication();
        app.getUserSessionManager().loginPlayer(user, 20, "sid=me");

        FreeDrawingActivity activity = Robolectric.buildActivity(FreeDrawingActivity.class,
                FreeDrawingActivity.Companion.createDashboardIntent(app)).setup().get();
        FreeDrawingFragment screen = (FreeDrawingFragment) activity.getSupportFragmentManager().findFragmentByTag("FREE_DRAW_FRAGMENT");
        await(() -> server.requests().contains("GET v2/users/7/toolbox"));
        idle();

        stroke(screen.drawArea);
        screen.toolbar.findViewById(R.id.send_button).performClick();
        idle();
        WordInputDialog word = (WordInputDialog) activity.getSupportFragmentManager().findFragmentByTag("WordInputDialog");
        View send = word.getView().findViewById(R.id.send_button);
        EditText input = word.getView().findViewById(R.id.text_input);
        input.setText("   ");
        assertFalse(send.isEnabled());
        input.setText("big  house");
        assertTrue(send.isEnabled());
        send.performClick();
        // the dialog's delayed focus runs after it is gone
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        await(() -> activity.getSupportFragmentManager().findFragmentByTag("FreeDrawingSentDialogFragment") != null);
        assertTrue(server.requests().contains("POST v2/users/7/draw"));
        // the word goes out as the dialog shows it: blanks collapsed, upper case
        JsonObject sent = new JsonParser().parse(get("v2/users/7/freeguessing?sketch_id=" + server.lastSketchId())).getAsJsonObject();
        assertEquals("BIG HOUSE", sent.get("validation_token_term").getAsString());
    }

    /** One stroke across the canvas, once its surface has come (a TextureView gets none here). */
    private static void stroke(ViewGroup area) {
        for (int i = 0; i < area.getChildCount(); i++) {
            if (area.getChildAt(i) instanceof DrawCanvasView) {
                ((DrawCanvasView) area.getChildAt(i)).onSurfaceTextureAvailable(null, area.getWidth(), area.getHeight());
            }
        }
        float y = area.getHeight() / 2f;
        touch(area, MotionEvent.ACTION_DOWN, 10, y);
        for (int i = 1; i <= 10; i++) {
            touch(area, MotionEvent.ACTION_MOVE, 10 + i * (area.getWidth() - 20) / 10f, y);
        }
        touch(area, MotionEvent.ACTION_UP, area.getWidth() - 10, y);
        idle();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static String get(String path) {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path).build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 4000 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
