package com.drabenex.pictionary.data.player.repository;

import com.drabenex.pictionary.analytics.AnalyticsTracker;

/**
 * Records what the player does in a real-time match: tools, colours and strokes picked, and
 * opponent searches.
 */
@SuppressWarnings("static-access")
public class PlayerRepository {

    private final AnalyticsTracker tracker;

    public PlayerRepository(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    public void trackToolSelected(String toolName) {
        tracker.trackToolSelected(toolName);
    }

    public void trackColorSelected(int color) {
        tracker.trackColorSelected(color);
    }

    public void trackStrokeSelected(String strokeName) {
        tracker.trackStrokeSelected(strokeName);
    }

    public void trackOpponentSearch() {
        tracker.trackRandomOpponentSearch();
    }
}
