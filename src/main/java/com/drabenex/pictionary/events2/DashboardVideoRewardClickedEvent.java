package com.drabenex.pictionary.events2;

/**
 * Posted when the dashboard's video reward is tapped; it carries no data.
 */
public class DashboardVideoRewardClickedEvent {
}
