package com.drabenex.pictionary.ui.playerprogressup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.data.player.level.PlayerLevelRepository;
import com.drabenex.pictionary.domain.levelup.LevelUp;
import com.drabenex.pictionary.model.pairs.IdLabelPair;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import io.reactivex.schedulers.Schedulers;
import standin.GameServer;

/**
 * The level-up dialog as the dashboard and the inventory open it (its presenter injected by the
 * application's component), on the pending level-up the game-server stand-in reports.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerProgressUpTest {

    private static final long ME = 7L;
    private static GameServer server;

    private PictionaryApplication app;
    private Activity activity;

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
    public void setUp() {
        server.registerPlayer(ME, "me", "me@127.0.0.1");
        app = (PictionaryApplication) RuntimeEnvironment.getApplication();
        app.getUserSessionManager().loginWithSocial(new IdLabelPair(ME, "me"), "sid=me");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aLevelUpShowsItsGemsAndCollectingClaimsThemIntoTheWallet() {
        server.grantLevelUp(ME);
        LevelUp pending = new PlayerLevelRepository(ServiceLocator.getPlayerLevelService(), Schedulers.trampoline())
                .getPendingPlayerLevelUp(ME).blockingGet();
        int gems = app.getLocalWallet().getGems();
        PlayerProgressUpDialog dialog = PlayerProgressUpDialog.create(activity, pending);
        dialog.show();
        idle();
        assertEquals("1", ((TextView) dialog.findViewById(R.id.gem_reward_count)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.coins_reward).getVisibility());

        dialog.findViewById(R.id.collect_button).performClick();
        for (int i = 0; i < 500 && dialog.isShowing(); i++) {
            idle();
        }
        assertFalse(dialog.isShowing());
        assertTrue(server.requests().contains("POST v2/users/" + ME + "/level-up"));
        assertEquals(gems + 1, app.getLocalWallet().getGems());
    }

    @Test
    public void aNewStageShowsItsTextsWithoutPrizeAndIsDiscardedOnTheServer() {
        PlayerProgressUpDialog dialog = PlayerProgressUpDialog.create(activity, new LevelUp(3, new ArrayList<>()));
        dialog.show();
        for (int i = 0; i < 500 && !server.requests().contains("POST v2/users/" + ME + "/stage-progression"); i++) {
            idle();
        }
        assertEquals(app.getString(R.string.scene_03_title), ((TextView) dialog.findViewById(R.id.stage_title)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.container_prize).getVisibility());
        assertTrue(server.requests().contains("POST v2/users/" + ME + "/stage-progression"));

        dialog.findViewById(R.id.collect_button).performClick();
        assertFalse(dialog.isShowing());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
