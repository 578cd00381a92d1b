package com.drabenex.adsinterface;

/**
 * Told when the player has watched a rewarded video through and earned its reward.
 */
public interface RewardCallback {
    void onRewarded();
}
