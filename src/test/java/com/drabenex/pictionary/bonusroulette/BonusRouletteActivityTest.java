package com.drabenex.pictionary.bonusroulette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.bonusroulette.reward.BonusRouletteRewardDialog;
import com.drabenex.pictionary.model.pairs.IdLabelPair;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.GameServer;

/**
 * The bonus roulette a won round opens: the wheel comes from the game-server stand-in and a spin
 * claims its prize there, once.
 */
@RunWith(RobolectricTestRunner.class)
public class BonusRouletteActivityTest {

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
    public void aSpinClaimsTheWheelsPrizeOnTheServerOnce() {
        server.registerPlayer(ME, "me", "me@127.0.0.1");
        PictionaryApplication app = (PictionaryApplication) RuntimeEnvironment.getApplication();
        app.getUserSessionManager().loginWithSocial(new IdLabelPair(ME, "me"), "sid=me");
        // the lights loop for as long as the screen shows: with the choreographer paused, frames run
        // only as idle() advances the clock, so setup() and every idle() stay bounded
        ShadowChoreographer.setPaused(true);

        BonusRouletteActivity activity = Robolectric.buildActivity(BonusRouletteActivity.class,
                BonusRouletteActivity.createIntent(app)).setup().get();
        for (int i = 0; i < 1000 && activity.findViewById(R.id.loading_view).getVisibility() == View.VISIBLE; i++) {
            idle(20);
        }
        assertTrue(server.requests().contains("GET v2/users/" + ME + "/bonus-roulette"));
        idle(100);
        // the wheel has room, so each of its seven prizes is sized from it
        ViewGroup wheel = activity.findViewById(R.id.roulette_container);
        for (int i = 0; i < 100 && (wheel.getChildCount() < 7 || wheel.getChildAt(0).getWidth() == 0); i++) {
            idle(20);
        }
        assertEquals(7, wheel.getChildCount());
        assertTrue(wheel.getChildAt(0).getWidth() > 0);

        View spin = activity.findViewById(R.id.button_spin);
        spin.performClick();
        String collect = "POST v2/users/" + ME + "/bonus-roulette/collect/" + ME;
        for (int i = 0; i < 1000 && !server.requests().contains(collect); i++) {
            idle(20);
        }
        assertTrue(server.requests().contains(collect));
        // one claim a spin: the button is off until the wheel has shown its prize
        assertFalse(spin.isEnabled());
        assertEquals(1, server.requests().stream().filter(collect::equals).count());

        // the wheel lands on the prize the server drew and the prize dialog shows it
        for (int i = 0; i < 3000 && !(ShadowDialog.getLatestDialog() instanceof BonusRouletteRewardDialog); i++) {
            idle(50);
        }
        Dialog prize = ShadowDialog.getLatestDialog();
        assertTrue(prize instanceof BonusRouletteRewardDialog);
        assertTrue(prize.isShowing());
        assertTrue(((TextView) prize.findViewById(R.id.reward_name)).getText().length() > 0);
        for (int id : new int[] {R.id.title, R.id.image, R.id.reward_name, R.id.button_collect}) {
            assertTrue(prize.findViewById(id).getHeight() > 0);
        }
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
