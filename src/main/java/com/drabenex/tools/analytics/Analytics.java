package com.drabenex.tools.analytics;

import android.app.Activity;
import android.content.Context;

import com.drabenex.tools.analytics.event.AnalyticsEvent;
import com.drabenex.tracking.Attributes;
import com.drabenex.tracking.Event;
import com.drabenex.tracking.Tracking;

import java.util.Collections;
import java.util.Map;

/**
 * Screen lifecycle and old-style events, handed on to the Tracking facade. An event goes to the
 * trackers registered for the tracking Event of the same name; one with no such Event is dropped.
 */
public class Analytics implements AnalyticsTracker {

    protected Context context;

    public void start(Activity activity) {
        Tracking.activityStarted(activity);
    }

    public void stop(Activity activity) {
        Tracking.flush(activity);
    }

    @Override
    public void trackEvent(AnalyticsEvent event) {
        Event[] events = Event.fromNames(Collections.singletonList(event.getName()));
        if (events.length == 0) {
            return;
        }
        Attributes attributes = new Attributes();
        for (Map.Entry<String, String> parameter : event.getParameters().entrySet()) {
            attributes.putString(parameter.getKey(), parameter.getValue());
        }
        Tracking.track(context, events[0], attributes);
    }
}
