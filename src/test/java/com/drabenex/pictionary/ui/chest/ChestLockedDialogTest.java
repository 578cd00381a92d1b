package com.drabenex.pictionary.ui.chest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.chest.Chest;
import com.drabenex.pictionary.model.pairs.IdLabelPair;
import com.facebook.react.modules.network.OkHttpClientProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.GameServer;

/**
 * A locked chest of the slot board, opened in the dialog the dashboard shows for it: unlocking it
 * starts its timer on the game-server stand-in and schedules the "chest ready" notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class ChestLockedDialogTest {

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
    public void unlockingALockedChestStartsItOnTheServerAndSchedulesItsReadyNotifications() throws Exception {
        server.registerPlayer(ME, "me", "me@127.0.0.1");
        PictionaryApplication app = (PictionaryApplication) RuntimeEnvironment.getApplication();
        app.getUserSessionManager().loginWithSocial(new IdLabelPair(ME, "me"), "sid=me");
        // a match started with a friend brings a chest to the board
        OkHttpClientProvider.getOkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "v2/users/" + ME + "/games")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"opponent_id\":2,\"game_mode\":\"CLASSIC\",\"language\":\"EN\"}"))
                .build()).execute().close();
        Chest chest = ServiceLocator.getGameService().getDashboard(ME).blockingGet()
                .getRewardContainerBoard().toModel().getRewards().get(0).getCurrency();
        assertTrue(chest.isBasic());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChestLockedDialog dialog = ChestLockedDialog.create(activity, chest);
        dialog.show();
        idle();
        assertEquals("40 - 60", ((TextView) dialog.findViewById(R.id.coins_range_text_view)).getText().toString());

        dialog.findViewById(R.id.button_unlock).performClick();
        for (int i = 0; i < 1000 && dialog.isShowing(); i++) {
            idle();
        }
        assertFalse(dialog.isShowing());
        assertTrue(server.requests().contains("PUT v2/users/" + ME + "/unlock-reward"));
        Chest unlocking = ServiceLocator.getGameService().getDashboard(ME).blockingGet()
                .getRewardContainerBoard().toModel().getRewards().get(0).getCurrency();
        assertFalse(unlocking.isBasic());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(3, alarms.getScheduledAlarms().size());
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
