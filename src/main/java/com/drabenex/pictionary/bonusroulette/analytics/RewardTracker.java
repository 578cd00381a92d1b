package com.drabenex.pictionary.bonusroulette.analytics;

import com.drabenex.pictionary.capital.Capital2;

/**
 * Analytics hooks for the roulette flow, from spin start to reward.
 */
public interface RewardTracker {

    void trackSpinStarted();

    void trackRewardShown(Capital2 reward);

    void trackSpinCompleted();

    void trackVideoWheelOpened();

    void trackSpinSkipped();
}
