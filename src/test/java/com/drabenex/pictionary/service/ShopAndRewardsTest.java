package com.drabenex.pictionary.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.data.reward.action.ClaimFreeRewardUseCase;
import com.drabenex.pictionary.data.shop2.ShopProductsUseCase;
import com.drabenex.pictionary.model.shop.ShopProducts;
import com.drabenex.pictionary.reward2.RoundRewards;
import com.drabenex.pictionary.service.reward.RemoteFreeRewardDataSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.GameServer;

/**
 * The shop's product list and the dashboard's free chest, as their screens load them, in the
 * started application against the game-server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopAndRewardsTest {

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
    public void theShopListsGemPacksAndCoinBartersAndTheFreeChestGivesItsRewardThenWaits() throws InterruptedException {
        ShopProducts products = new ShopProductsUseCase(ServiceLocator.getProductService()).loadShopProducts().blockingGet();
        assertEquals(2, products.getGems().size());
        assertEquals(2, products.getCoins().size());

        List<RoundRewards> claimed = new ArrayList<>();
        new ClaimFreeRewardUseCase(new RemoteFreeRewardDataSource(ServiceLocator.getGameService(), ME))
                .claimFreeReward(new ClaimFreeRewardUseCase.Callback() {
                    @Override
                    public void onSuccess(RoundRewards roundRewards) {
                        claimed.add(roundRewards);
                    }

                    @Override
                    public void onError(Exception exception) {
                        throw new AssertionError(exception);
                    }
                });
        for (int i = 0; i < 2000 && claimed.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, claimed.size());
        assertTrue(claimed.get(0).getRewards().size() > 0);
        assertTrue(server.requests().contains("POST v2/users/" + ME + "/reward"));
        // collected, the free chest counts down to the next one
        assertTrue(claimed.get(0).getBonus().isPremium() && claimed.get(0).getBonus().getRemainingTime() > 0);
    }
}
