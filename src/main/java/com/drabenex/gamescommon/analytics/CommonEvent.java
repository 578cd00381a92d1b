package com.drabenex.gamescommon.analytics;

/**
 * The name the game imports the shared events under; they are the AnalyticsEvents constants.
 */
public final class CommonEvent extends AnalyticsEvents {

    private CommonEvent(String eventName) {
        super(eventName);
    }
}
