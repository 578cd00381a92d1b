/*
 * Reports that a free reward was opened, tagging the event with a source attribute naming the
 * chests popup. The event goes through the tracking library with the application instance as its
 * context.
 */
package com.drabenex.pictionary.ui.chest;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.analytics.AnalyticsEvent;
import com.drabenex.tracking.Attributes;
import com.drabenex.tracking.Tracking;

public final class ChestsAnalyticsTracker implements ChestsTracker {

    @Override
    public void trackFreeRewardOpen() {
        Attributes attributes = new Attributes();
        attributes.putString("source", "chests_popup");

        sendEvent(AnalyticsEvent.navMsFreeRewardOpen, attributes);
    }

    /**
     * Single send point for this tracker; it always uses the application instance rather than a
     * screen context.
     */
    private void sendEvent(AnalyticsEvent event, Attributes attributes) {
        Tracking.track(PictionaryApplication.getInstance(), event, attributes);
    }
}
