package com.drabenex.pictionary.reward;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.drabenex.pictionary.ads.VideoAdController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A free-chest video that pays out makes the free chest claimable, once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FreeChestVideoRewardControllerTest {

    private int claims;

    @Test
    public void rewardedVideoMakesTheFreeChestClaimableOnce() {
        FreeChestVideoRewardController controller = new FreeChestVideoRewardController(new VideoAdController() {
            @Override
            public void loadAd(LoadCallback callback, String placement) {
                callback.onLoaded();
            }

            @Override
            public void showAd(String placement, ShowCallback callback) {
                callback.onRewarded();
            }
        });

        controller.claimFreeChest(() -> claims++);
        assertEquals(0, claims);

        controller.preloadVideo();
        controller.claimFreeChest(() -> claims++);
        controller.claimFreeChest(() -> claims++);
        assertEquals(1, claims);
    }
}
