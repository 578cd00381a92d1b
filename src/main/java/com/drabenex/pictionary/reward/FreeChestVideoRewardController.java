/*
 * Gates a rewarded video for a free chest on the dashboard. checkNotifications turns on
 * rewardAvailable from server notifications. Only then does requestVideo ask the ad controller to
 * load the "dashboard_free_coins" ad, reporting the load result to the listener; preloadVideo
 * shows that ad. When the user earns the reward, the flag is turned off and VideoRewardCache is
 * marked ready. After that, claimFreeChest runs its command and marks the reward claimed. The flag
 * lives only in this instance, while readiness to claim lives in VideoRewardCache.
 */
package com.drabenex.pictionary.reward;

import com.annimon.stream.Stream;
import com.drabenex.utils.Logger;
import com.drabenex.pictionary.ads.VideoAdController;
import com.drabenex.pictionary.model.drabenex.NotificationResponseDto;
import com.drabenex.pictionary.service.reward.VideoRewardCache;

import java.util.List;

public class FreeChestVideoRewardController {

    private boolean rewardAvailable = false;
    private VideoAdController ads;

    public FreeChestVideoRewardController(VideoAdController ads) {
        this.ads = ads;
    }

    public void requestVideo(final FreeChestVideoListener listener) {
        // Without a prior positive notification the call does nothing, and the listener receives
        // neither callback.
        if (!rewardAvailable) {
            return;
        }

        showVideo(listener);
    }

    public void preloadVideo() {
        // Shows the ad under the same placement name; loading it is done by requestVideo.
        ads.showAd("dashboard_free_coins", new VideoAdController.ShowCallback() {
            @Override
            public void onRewarded() {
                markRewardUnavailable();
                VideoRewardCache.setFreeChestReadyToClaim();
            }

            @Override
            public void onDismissed() {
                Logger.debug("DashboardVideo", "onVideoDismissed");
            }

            @Override
            public void onFailed() {
                Logger.debug("DashboardVideo", "onErrorShowingVideo");
            }
        });
    }

    public void checkNotifications(List<NotificationResponseDto> dtos) {
        // Only the first notification with this section is checked. If its value is 0, later
        // matching entries are ignored and the flag stays as it was, since nothing here sets it
        // back to false.
        Stream.of(dtos).filter(dto -> "video_reward_available".equals(dto.getSection())).findFirst().ifPresent(dto -> {
            if (dto.getValue() != 0) {
                markRewardAvailable();
            }
        });
    }

    public void markRewardAvailable() {
        rewardAvailable = true;
    }

    private void showVideo(final FreeChestVideoListener listener) {
        this.ads.loadAd(new VideoAdController.LoadCallback() {
            @Override
            public void onLoaded() {
                listener.onSuccess();
            }

            @Override
            public void onLoadFailed() {
                listener.onError();
            }
        }, "dashboard_free_coins");
    }

    private void markRewardUnavailable() {
        rewardAvailable = false;
    }

    public void claimFreeChest(Runnable command) {
        if (VideoRewardCache.isFreeChestRewardReadyToClaim()) {
            // The reward is marked claimed before command runs, so an exception from command does
            // not leave it claimable again.
            VideoRewardCache.setFreeChestRewardClaimed();
            command.run();
        }
    }

    public interface FreeChestVideoListener {

        void onSuccess();

        void onError();
    }
}
