/*
 * Analytics hook the chest list presenter calls after a free reward is collected.
 */
package com.drabenex.pictionary.ui.chest;

public interface ChestsTracker {
    void trackFreeRewardOpen();
}
