/*
 * Wraps a VideoAdController for the fixed accelerate_chest placement: showVideo starts loading an
 * ad, onLoaded marks it ready, and requestVideo stores a chest id and shows the ad. On reward that
 * id is stored in VideoRewardCache, and ifReadyToClaim later hands it to the caller.
 */
package com.drabenex.pictionary.ui.chestvideo;

import com.drabenex.utils.Logger;
import com.drabenex.pictionary.ads.VideoAdController;
import com.drabenex.pictionary.service.reward.VideoRewardCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChestVideoRewardProvider implements VideoAdController.LoadCallback, VideoAdController.ShowCallback {

    private final VideoAdController videoProvider;
    private final String placement;
    private boolean videoReady;

    private String pendingChestId;

    public ChestVideoRewardProvider(VideoAdController videoProvider) {
        this.videoProvider = videoProvider;
        placement = "accelerate_chest";
    }

    public final boolean isVideoReady() {
        return videoReady;
    }

    public final void showVideo() {
        videoProvider.loadAd(this, placement);
    }

    public final void requestVideo(String chestId) {
        pendingChestId = chestId;
        videoProvider.showAd(placement, this);
    }

    @Override
    public void onLoaded() {
        videoReady = true;
    }

    @Override
    public void onLoadFailed() {
        Logger.error("ChestVideoRewardProvider", "Error loading video.");
    }

    @Override
    public void onRewarded() {
        // Reward, dismissal and failure all clear videoReady, so showVideo must load again before
        // the next show; a failed load only logs and leaves the flag as it was.
        videoReady = false;
        VideoRewardCache.setChestAdvanceReadyToClaim(pendingChestId);
    }

    @Override
    public void onDismissed() {
        videoReady = false;
    }

    @Override
    public void onFailed() {
        videoReady = false;
    }

    /**
     * The cached claim is not cleared here, so each call invokes the function again until
     * markChestAdvanceClaimed is called.
     */
    public final void ifReadyToClaim(Function1<? super String, Unit> function) {
        if (VideoRewardCache.isChestAdvanceReadyToClaim()) {
            String chestIdToClaim = VideoRewardCache.getChestIdToClaim();
            function.invoke(chestIdToClaim);
        }
    }

    public final void markChestAdvanceClaimed() {
        VideoRewardCache.setChestAdvanceClaimed();
    }

}
