package com.drabenex.pictionary.ads;

/**
 * Outcome of a shown rewarded video, reported by RewardedVideoAdLoader.
 */
public interface ShowStateListener {

    void onRewarded();

    void onDismissed();

    void onFailed();
}
