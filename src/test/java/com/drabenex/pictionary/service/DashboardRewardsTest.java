package com.drabenex.pictionary.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.chest.Chest;
import com.drabenex.pictionary.chest.action.ChestAccelerator;
import com.drabenex.pictionary.chestnotification.ChestNotificationScheduler;
import com.drabenex.pictionary.data.match.action.CreateClassicMatchUseCase;
import com.drabenex.pictionary.data.reward.model.ClaimResult;
import com.drabenex.pictionary.model.pairs.IdLabelPair;
import com.drabenex.pictionary.notification.scheduler.NotificationScheduler;
import com.drabenex.pictionary.reward2.RewardException;
import com.drabenex.pictionary.service.request.RewardContainerRequest;
import com.drabenex.pictionary.service.reward.RemoteDashboardVideoRewardDataSource;
import com.drabenex.pictionary.service.search_friends.datasource.RemoteMatchService;
import com.drabenex.pictionary.storage.ResourceProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.GameServer;

/**
 * The dashboard's rewards for watched videos: an unlocked chest advanced until it is ready, and free coins up
 * to the videos' limit, in the started application against the game-server stand-in.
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
        ChestAccelerator accelerator = new ChestAccelerator(app.getUserSessionManager(), app.getLocalMatchStorage(),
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
            assertEquals(chest.getChestId(), app.getLocalMatchStorage().getCards().get(0).getCurrency().getChestId());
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

    private static Chest chest() {
        return ServiceLocator.getGameService().getDashboard(ME).blockingGet()
                .getRewardContainerBoard().toModel().getRewards().get(0).getCurrency();
    }
}
