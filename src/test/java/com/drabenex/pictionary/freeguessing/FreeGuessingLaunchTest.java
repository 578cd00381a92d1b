package com.drabenex.pictionary.freeguessing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.facebook.react.bridge.Promise;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.GameServer;

/**
 * Jobs: free guessing of a gallery sketch, from its launcher (as React Native starts it) through
 * FreeGuessingActivity against the game-server stand-in, with the result handed back to the caller;
 * liking the guessed sketch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreeGuessingLaunchTest {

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
    public void aRightGuessIsSentAndResolvesTheCallersPromise() {
        long sketchId = signInAndDraw();

        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActivityFreeGuessingLauncher launcher = new ActivityFreeGuessingLauncher(caller);
        List<Object> settled = new ArrayList<>();
        launcher.launchGuessing(promise(settled), sketchId);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(FreeGuessingActivity.class.getName(), started.intent.getComponent().getClassName());

        FreeGuessingActivity guessing = Robolectric.buildActivity(FreeGuessingActivity.class, started.intent).setup().get();
        await(() -> server.requests().contains("GET v2/users/7/freeguessing"));
        idle();
        EditText input = guessing.findViewById(R.id.fragment_guessing_edit_text);
        input.setText("lamp");
        idle();
        guessing.findViewById(R.id.fragment_guessing_send_button).performClick();

        await(guessing::isFinishing);
        assertTrue(server.requests().contains("POST v2/users/7/freeguessing/guess"));
        ShadowActivity shadow = shadowOf(guessing);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        launcher.onActivityResult(started.requestCode, shadow.getResultCode(), shadow.getResultIntent());
        assertEquals(1, settled.size());
        assertEquals("result_guessed", settled.get(0));
    }

    @Test
    public void aGuessedSketchCanBeLikedBeforeTheGuesserContinues() {
        server.enableToggle("like_enabled");
        long sketchId = signInAndDraw();
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActivityFreeGuessingLauncher launcher = new ActivityFreeGuessingLauncher(caller);
        List<Object> settled = new ArrayList<>();
        launcher.launchGuessingForSketch(promise(settled), sketchId);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();

        FreeGuessingActivity guessing = Robolectric.buildActivity(FreeGuessingActivity.class, started.intent).setup().get();
        await(() -> server.requests().contains("GET v2/users/7/freeguessing"));
        idle();
        ((EditText) guessing.findViewById(R.id.fragment_guessing_edit_text)).setText("lamp");
        idle();
        guessing.findViewById(R.id.fragment_guessing_send_button).performClick();

        await(() -> guessing.findViewById(R.id.like_button).isShown());
        guessing.findViewById(R.id.like_button).performClick();
        await(() -> server.requests().contains("POST v2/users/7/sketches/" + sketchId + "/like"));
        assertFalse(guessing.isFinishing());
        guessing.findViewById(R.id.continue_button).performClick();
        await(guessing::isFinishing);
        launcher.onActivityResult(started.requestCode, shadowOf(guessing).getResultCode(), shadowOf(guessing).getResultIntent());
        assertEquals("result_guessed", settled.get(0));
    }

    /** Signs the player in and has the stand-in opponent post a free drawing of LAMP; returns its sketch id. */
    private static long signInAndDraw() {
        server.registerPlayer(ME, "me", "me@127.0.0.1");
        UserDTO user = new UserDTO(ME);
        user.setUsername("me");
        ((PictionaryApplication) RuntimeEnvironment.getApplication()).getUserSessionManager().loginPlayer(user, 20, "sid=me");
        call("v2/users/" + GameServer.OPPONENT_ID + "/draw", "{\"language_code\":\"EN\",\"word\":\"LAMP\",\"sketch\":{"
                + "\"canvas_size\":1,\"timeline\":\"timeline\",\"game_mode\":\"FREE_DRAWING\",\"segments\":[{\"brush_id\":1,"
                + "\"color\":\"000000\",\"index\":0,\"curve\":\"M 0.1000 0.2000 L 0.9000 0.8000 \",\"is_point\":0,\"width\":200.0}]}}");
        return server.lastSketchId();
    }

    private static Promise promise(List<Object> settled) {
        return new Promise() {
            @Override
            public void resolve(Object value) {
                settled.add(value);
            }

            @Override
            public void reject(String code, String message) {
                settled.add(new RuntimeException(message));
            }

            @Override
            public void reject(String code, Throwable throwable) {
                settled.add(throwable);
            }

            @Override
            public void reject(Throwable throwable) {
                settled.add(throwable);
            }
        };
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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

    private static String call(String path, String json) {
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
