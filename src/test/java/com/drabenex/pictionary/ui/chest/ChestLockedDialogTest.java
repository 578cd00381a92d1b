package com.drabenex.pictionary.ui.chest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.chest.Chest;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.fragment.chest.ChestDialog;
import com.drabenex.pictionary.model.pairs.IdLabelPair;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ui.dashboard.NativeDashboardTest;
import com.drabenex.pictionary.view.RewardView;
import com.facebook.react.modules.network.OkHttpClientProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.GameServer;
import standin.StandInAds;

/**
 * A locked chest of the slot board, opened in the dialog the dashboard shows for it: unlocking it
 * starts its timer on the game-server stand-in and schedules the "chest ready" notifications; the
 * unlocking chest, opened now for gems from the dashboard, is paid for once.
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
        // the unlock answers the whole board of four slots, and the unlocking chest has its gem price
        assertEquals(4, app.getCardListHolder().getCards().size());
        assertEquals(Currency.GEMS, unlocking.getCapital().getCurrency());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(3, alarms.getScheduledAlarms().size());
    }

    @Test
    public void aChestUnlockedOnTheDashboardOpensNowForGemsOnce() throws Exception {
        // the inventory tab's tools shake without end: frames run as the clock moves (README)
        ShadowChoreographer.setPaused(true);
        StandInAds.setFill(StandInAds.IRONSOURCE, true);
        long me = 8L;
        server.registerPlayer(me, "you", "you@127.0.0.1");
        UserDTO user = new UserDTO(me);
        user.setUsername("you");
        WalletFacade wallet = ((PictionaryApplication) RuntimeEnvironment.getApplication()).getUserSessionManager();
        wallet.loginPlayer(user, 30, "sid=you");
        NativeDashboardTest.post(server, "v2/users/" + me + "/games", "{\"opponent_id\":2,\"game_mode\":\"CLASSIC\",\"language\":\"EN\"}");
        View board = NativeDashboardTest.dashboardOf(NativeDashboardTest.open()).getView();
        RewardView slot = board.findViewById(R.id.dashboard_reward_1);
        NativeDashboardTest.await(() -> slot.getRewardSlot() != null && !slot.getRewardSlot().isEmpty());
        // the four slots share the board
        assertTrue(board.findViewById(R.id.dashboard_reward_4).getWidth() > 0);
        slot.performClick();
        Dialog locked = ShadowDialog.getLatestDialog();
        locked.findViewById(R.id.button_unlock).performClick();
        NativeDashboardTest.await(() -> !locked.isShowing());
        NativeDashboardTest.idle();

        slot.performClick();
        Dialog chest = ShadowDialog.getLatestDialog();
        assertTrue(chest instanceof ChestDialog);
        for (int i = 0; i < 10; i++) {
            NativeDashboardTest.idle();
        }
        // the time left and the tools count, with its card icon, show above the Open button
        assertTrue(chest.findViewById(R.id.dialog_chest_title_big).getHeight() > 0);
        assertTrue(chest.findViewById(R.id.dialog_chest_tools_reward_range).getHeight() > 0);
        assertNotNull(((TextView) chest.findViewById(R.id.dialog_chest_tools_reward_range)).getCompoundDrawables()[0]);
        chest.findViewById(R.id.dialog_chest_action_button).performClick();
        ViewGroup reward = chest.findViewById(R.id.reward_animation_view).findViewById(R.id.dialog_chest_reward);
        NativeDashboardTest.await(() -> reward.getChildCount() == 1);
        NativeDashboardTest.await(() -> reward.getHeight() > 0);
        assertTrue(reward.getHeight() > 0);
        assertTrue(chest.findViewById(R.id.dialog_chest_title_big).getHeight() > 0);
        // the paid chest is opened: with a video ready, focus offers it no speed-up
        chest.onWindowFocusChanged(true);
        assertFalse(chest.findViewById(R.id.button_video_reward).isShown());
        // while the rewards play the Open button is gone; a tap plays the sparkles that end them and close the dialog
        assertFalse(chest.findViewById(R.id.dialog_chest_action_button).isShown());
        chest.findViewById(R.id.dialog_chest_container).performClick();
        NativeDashboardTest.await(() -> !chest.isShowing());
        assertFalse(chest.isShowing());
        assertEquals(1, Collections.frequency(server.requests(), "PUT v2/users/" + me + "/force-collect-reward"));
        assertTrue(slot.getRewardSlot().isEmpty());
        // the empty slot shows no chest and no price
        assertFalse(slot.findViewById(R.id.reward_button_force_unlock_cost).isShown());
        assertFalse(slot.findViewById(R.id.reward_compound_animation).isShown());
        // six gems for the hour left
        assertEquals(4, wallet.getCurrency(Currency.GEMS).getAmount().intValue());
        StandInAds.setFill(StandInAds.IRONSOURCE, false);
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
