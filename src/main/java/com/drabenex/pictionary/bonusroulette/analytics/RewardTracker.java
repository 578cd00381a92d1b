/*
 * Declares the roulette events a tracker records: spin start, completion and skip, reward shown
 * and video-wheel open.
 */
package com.drabenex.pictionary.bonusroulette.analytics;

import com.drabenex.pictionary.capital.Capital;

public interface RewardTracker {

    void trackSpinStarted();

    void trackRewardShown(Capital reward);

    void trackSpinCompleted();

    void trackVideoWheelOpened();

    void trackSpinSkipped();
}
