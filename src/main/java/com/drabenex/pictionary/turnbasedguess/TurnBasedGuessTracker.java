package com.drabenex.pictionary.turnbasedguess;

import android.content.Context;

import com.drabenex.pictionary.analytics.AnalyticsEvent;
import com.drabenex.tracking.Tracking;

/**
 * Analytics of the turn-based guess screens.
 */
public class TurnBasedGuessTracker {

    private final Context context;

    public TurnBasedGuessTracker(Context context) {
        this.context = context;
    }

    public void trackPlayNow() {
        Tracking.track(context, AnalyticsEvent.tbPlayNow);
    }

    public void trackWon() {
        Tracking.track(context, AnalyticsEvent.navTbYouWon);
    }
}
