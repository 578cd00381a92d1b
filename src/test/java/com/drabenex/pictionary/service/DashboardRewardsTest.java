package com.drabenex.pictionary.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.activity.DashboardTabsActivity;
import com.drabenex.pictionary.activity.DashboardTabsActivity_;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.chest.Chest;
import com.drabenex.pictionary.chest.action.ChestAccelerator;
import com.drabenex.pictionary.chestnotification.ChestNotificationScheduler;
import com.drabenex.pictionary.data.match.action.CreateClassicMatchUseCase;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.data.reward.model.ClaimResult;
import com.drabenex.pictionary.model.pairs.IdLabelPair;
import com.drabenex.pictionary.notification.scheduler.NotificationScheduler;
import com.drabenex.pictionary.reward2.RewardException;
import com.drabenex.pictionary.service.request.RewardContainerRequest;
import com.drabenex.pictionary.service.reward.RemoteDashboardVideoRewardDataSource;
import com.drabenex.pictionary.service.search_friends.datasource.RemoteMatchService;
import com.drabenex.pictionary.storage.ResourceProvider;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ui.dashboard.NativeDashboardTest;

import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import standin.GameServer;
import standin.StandInAds;

/**
 * The dashboard's rewards for watched videos: an unlocked chest advanced until it is ready, and free coins up
 * to the videos' limit, in the started application against the game-server stand-in; and both by use on the
 * dashboard, with the ad stand-in filling and the operators offering free-coin videos.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardRewardsTest {

    private static final long ME = 7L;
    private static GameServer server;

    @BeforeClass
    public static void startServer() {
        server = GameServer.start();
        server.registerPlayer(ME, "me", "me@127.0.0.1");
        System.setProperty("gameplay_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("gameplay_url");
        server.stop();
    }

    @Test
    public void watchedVideosAdvanceAChestUntilItIsReady() {
        PictionaryApplication app = (PictionaryApplication) RuntimeEnvironment.getApplication();
        app.getUserSessionManager().loginWithSocial(new IdLabelPair(ME, "me"), "sid=me");
        // a match started with a friend brings a chest to the board
        new CreateClassicMatchUseCase(new RemoteMatchService(ServiceLocator.getGameService()))
                .createClassicMatchSingle(ME, GameServer.OPPONENT_ID, Language.EN).blockingGet();
        ChestAccelerator accelerator = new ChestAccelerator(app.getUserSessionManager(), app.getCardListHolder(),
                ServiceLocator.getGameService(),
                new ChestNotificationScheduler(new NotificationScheduler(app), ResourceProvider.getInstance()));
        ServiceLocator.getGameService().unlockReward(ME, new RewardContainerRequest(chest().getChestId())).blockingGet();
        Chest chest = chest();
        for (int video = 0; !chest.isReadyToOpen(); video++) {
            if (video == 6) {
                fail("still closed after its opening time in videos");
            }
            long before = chest.getRemainingTime();
            accelerator.accelerateChest(chest).blockingGet();
            chest = chest();
            assertTrue(chest.getRemainingTime() < before);
            assertEquals(chest.getChestId(), app.getCardListHolder().getCards().get(0).getCurrency().getChestId());
        }
        assertFalse(chest.isBasic());
    }

    @Test
    public void freeCoinVideosRewardUntilTheLimitIsReached() {
        PictionaryApplication app = (PictionaryApplication) RuntimeEnvironment.getApplication();
        app.getUserSessionManager().loginWithSocial(new IdLabelPair(ME, "me"), "sid=me");
        RemoteDashboardVideoRewardDataSource videos = new RemoteDashboardVideoRewardDataSource(ServiceLocator.getGameService(),
                app.getUserSessionManager());
        ClaimResult claim;
        do {
            claim = videos.claimDashboardVideoReward().blockingGet();
            assertEquals(1, claim.getRewards().size());
        } while (claim.isPending());
        try {
            videos.claimDashboardVideoReward().blockingGet();
            fail("a video rewarded past the limit");
        } catch (RewardException expected) {
            // the dashboard shows its video-limit message
        }
    }

    @Test
    public void watchedVideosPayFreeCoinsAndSpeedUpTheUnlockingChestOnTheDashboard() throws Exception {
        // the inventory tab's tools shake without end: frames run as the clock moves (README)
        ShadowChoreographer.setPaused(true);
        StandInAds.setFill(StandInAds.IRONSOURCE, true);
        server.enableAds("video_reward_available");
        long me = 9L;
        server.registerPlayer(me, "you", "you@127.0.0.1");
        UserDTO user = new UserDTO(me);
        user.setUsername("you");
        WalletFacade wallet = ((PictionaryApplication) RuntimeEnvironment.getApplication()).getUserSessionManager();
        wallet.loginPlayer(user, 30, "sid=you");
        NativeDashboardTest.post(server, "v2/users/" + me + "/games", "{\"opponent_id\":2,\"game_mode\":\"CLASSIC\",\"language\":\"EN\"}");
        ServiceLocator.getGameService().unlockReward(me, new RewardContainerRequest(chest(me).getChestId())).blockingGet();
        ActivityController<DashboardTabsActivity_> screen = Robolectric.buildActivity(DashboardTabsActivity_.class,
                DashboardTabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        View dashboard = NativeDashboardTest.dashboardOf(screen.get()).getView();

        View freeCoins = dashboard.findViewById(R.id.button_video_reward);
        NativeDashboardTest.await(freeCoins::isShown);
        assertTrue(freeCoins.isShown());
        freeCoins.performClick();
        NativeDashboardTest.idle();
        // back from the video, the dashboard loads again and claims its coins
        screen.pause().resume();
        NativeDashboardTest.await(() -> wallet.getCurrency(Currency.COINS).getAmount() == 115);
        assertEquals(115, wallet.getCurrency(Currency.COINS).getAmount().intValue());

        dashboard.findViewById(R.id.dashboard_reward_1).performClick();
        Dialog chest = ShadowDialog.getLatestDialog();
        View speedUp = chest.findViewById(R.id.button_video_reward);
        NativeDashboardTest.await(speedUp::isShown);
        assertTrue(speedUp.isShown());
        speedUp.performClick();
        NativeDashboardTest.idle();
        // the dialog has the focus again once the video is over
        chest.onWindowFocusChanged(true);
        NativeDashboardTest.await(() -> server.requests().contains("PUT v2/users/" + me + "/advance-reward"));
        assertTrue(chest(me).getRemainingTime() <= 3_000_000L);
        // the dialog takes the ten minutes off its hour once, as the server does
        for (int i = 0; i < 200; i++) {
            Thread.sleep(20);
            NativeDashboardTest.idle();
        }
        String left = ((TextView) chest.findViewById(R.id.dialog_chest_title_big)).getText().toString();
        assertTrue(left, left.compareTo("45:00") > 0 && left.compareTo("50:00") < 0);
        StandInAds.setFill(StandInAds.IRONSOURCE, false);
    }

    @Test
    public void aChestMadeReadyByVideosIsCollectedOnceAndOffersNoVideo() throws Exception {
        ShadowChoreographer.setPaused(true);
        StandInAds.setFill(StandInAds.IRONSOURCE, true);
        long me = 11L;
        server.registerPlayer(me, "they", "they@127.0.0.1");
        UserDTO user = new UserDTO(me);
        user.setUsername("they");
        ((PictionaryApplication) RuntimeEnvironment.getApplication()).getUserSessionManager().loginPlayer(user, 30, "sid=they");
        NativeDashboardTest.post(server, "v2/users/" + me + "/games", "{\"opponent_id\":2,\"game_mode\":\"CLASSIC\",\"language\":\"EN\"}");
        RewardContainerRequest request = new RewardContainerRequest(chest(me).getChestId());
        ServiceLocator.getGameService().unlockReward(me, request).blockingGet();
        while (!chest(me).isOpened()) {
            ServiceLocator.getGameService().accelerateChest(me, request).blockingGet();
        }
        ActivityController<DashboardTabsActivity_> screen = Robolectric.buildActivity(DashboardTabsActivity_.class,
                DashboardTabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        View slot = NativeDashboardTest.dashboardOf(screen.get()).getView().findViewById(R.id.dashboard_reward_1);
        // the slot opens its chest once the board is loaded
        NativeDashboardTest.await(() -> slot.performClick() && ShadowDialog.getLatestDialog() != null);
        Dialog chest = ShadowDialog.getLatestDialog();
        String collect = "PUT v2/users/" + me + "/collect-reward";
        NativeDashboardTest.await(() -> server.requests().contains(collect));
        // shown, the dialog has the focus: the ready chest offers no video and is not collected again
        chest.onWindowFocusChanged(true);
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            NativeDashboardTest.idle();
        }
        assertFalse(chest.findViewById(R.id.button_video_reward).isShown());
        assertEquals(1, Collections.frequency(server.requests(), collect));
        StandInAds.setFill(StandInAds.IRONSOURCE, false);
    }

    private static Chest chest() {
        return chest(ME);
    }

    private static Chest chest(long id) {
        return ServiceLocator.getGameService().getDashboard(id).blockingGet()
                .getRewardContainerBoard().toModel().getRewards().get(0).getCurrency();
    }
}
