/*
 * Declares the analytics callbacks a dashboard presenter fires for tab taps and video rewards.
 */
package com.drabenex.pictionary.ui.dashboard2;

public interface DashboardTracker {

    void trackVideoRewardClaimed();

    void trackVideoRewardRequested();

    void trackVideoRewardStarted();

    void trackDashboardTabTapped();

}
