package com.drabenex.pictionary.ui.video_reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.data.reward.action.ClaimDashboardRewardUseCase;
import com.drabenex.pictionary.data.reward.model.ClaimResult;
import com.drabenex.pictionary.model.pairs.IdLabelPair;
import com.drabenex.pictionary.service.reward.RemoteDashboardVideoRewardDataSource;
import com.drabenex.pictionary.storage.WalletFacade;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import standin.GameServer;

/**
 * The dashboard's video reward: the claim on the server gives coins, and the popup the dashboard
 * shows for the claim reads "+" and the claimed amount; a tap after the last reward closes it. A
 * second tap while a tap's animation runs neither skips the next reward nor closes the popup.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoRewardPopupTest {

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
    public void thePopupShowsTheClaimedCoins() {
        server.registerPlayer(ME, "me", "me@127.0.0.1");
        PictionaryApplication app = (PictionaryApplication) RuntimeEnvironment.getApplication();
        WalletFacade wallet = app.getUserSessionManager();
        wallet.loginWithSocial(new IdLabelPair(ME, "me"), "sid=me");
        ClaimDashboardRewardUseCase claim = new ClaimDashboardRewardUseCase(
                new RemoteDashboardVideoRewardDataSource(ServiceLocator.getGameService(), wallet), new AnalyticsTracker());

        ClaimResult result = claim.claimDashboardReward().blockingGet();
        assertTrue(server.requests().contains("POST v2/users/" + ME + "/claim-dashboard-free-coins"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoRewardPopup popup = new VideoRewardPopup(activity, new PrizeIconMapper().buildRewardQueue(result));
        popup.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("+15", ((TextView) popup.findViewById(R.id.video_reward_amount_text)).getText().toString());

        popup.findViewById(R.id.video_reward_root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());

        // frames run only as the clock moves, in steps as on a device
        ShadowChoreographer.setPaused(true);
        popup = new VideoRewardPopup(activity, new RewardQueue(new ArrayList<>(Arrays.asList(
                new RewardQueue.RewardItem(R.drawable.ic_chestpopup_coins1, "+15"),
                new RewardQueue.RewardItem(R.drawable.img_market_gems1, "+2")))));
        popup.show();
        frames(600);
        popup.findViewById(R.id.video_reward_root).performClick();
        frames(100);
        popup.findViewById(R.id.video_reward_root).performClick();
        frames(1000);
        assertTrue(popup.isShowing());
        assertEquals("+2", ((TextView) popup.findViewById(R.id.video_reward_amount_text)).getText().toString());
    }

    private static void frames(int millis) {
        for (int i = 0; i < millis; i += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
