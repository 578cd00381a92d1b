/*
 * Wraps a VideoAdController for the "bonus_roulette" placement and acts as both its load callback
 * and its show callback. adPlaying is set when an ad loads and cleared on reward, dismissal or
 * failure. The onFinished action stored by showAd runs only when the ad rewards.
 */
package com.drabenex.pictionary.bonusroulette.videoads;

import com.drabenex.pictionary.ads.VideoAdController;

public class RouletteAdListener implements VideoAdController.LoadCallback, VideoAdController.ShowCallback {

    private final VideoAdController ads;

    private boolean adPlaying = false;
    private Runnable onFinished;

    public RouletteAdListener(VideoAdController ads) {
        this.ads = ads;
    }

    public void loadAd() {
        ads.loadAd(this, "bonus_roulette");
    }

    public void showAd(Runnable onFinished) {
        this.onFinished = onFinished;
        ads.showAd("bonus_roulette", this);
    }

    public boolean isAdPlaying() {
        return adPlaying;
    }

    @Override
    public void onLoaded() {
        adPlaying = true;
    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void onRewarded() {
        adPlaying = false;
        if (onFinished != null) {
            onFinished.run();
        }
    }

    @Override
    public void onDismissed() {
        adPlaying = false;
    }

    @Override
    public void onFailed() {
        adPlaying = false;
    }

    /**
     * Drops the stored action so that a reward arriving later does not run it.
     */
    public void clearCallback() {
        onFinished = null;
    }

}
