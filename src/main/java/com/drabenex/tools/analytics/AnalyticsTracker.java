package com.drabenex.tools.analytics;

import com.drabenex.tools.analytics.event.AnalyticsEvent;

/**
 * A backend that takes AnalyticsEvents; Target names backends an event is meant for.
 */
public interface AnalyticsTracker {

    enum Target {
    }

    void trackEvent(AnalyticsEvent event);
}
