/*
 * Reports free-drawing screen events to the tracking library: each method sends one fixed
 * AnalyticsEvent through Tracking.track with the stored context. Every event carries the
 * constructor's source and event id as "source" and "event_id" attributes when they are non-null,
 * added by one shared helper. trackDrawingWithProps adds them to the caller's attributes instead
 * of a fresh set.
 */
package com.drabenex.pictionary.freedrawing;

import android.content.Context;

import com.drabenex.pictionary.analytics.AnalyticsEvent;
import com.drabenex.tracking.Attributes;
import com.drabenex.tracking.Event;
import com.drabenex.tracking.Tracking;

public final class AnalyticsFreeDrawingTracker implements FreeDrawingTracker {
    private final String source;
    private final String eventId;
    private final Context context;

    public AnalyticsFreeDrawingTracker(Context context, String source, String eventId) {
        this.context = context;
        this.source = source;
        this.eventId = eventId;
    }

    @Override
    public void trackDrawingOpened() {
        Tracking.track(context, (Event) AnalyticsEvent.navFreeDrawing, defaultProps());
    }

    @Override
    public void trackDrawingClosed() {
        Tracking.track(context, (Event) AnalyticsEvent.navFdDone, defaultProps());
    }

    /**
     * Not part of FreeDrawingTracker, so it is reachable only through this concrete type; it
     * carries the same default attributes as the other navigation events.
     */
    public void trackDrawingBack() {
        Tracking.track(context, (Event) AnalyticsEvent.navFdBack, defaultProps());
    }

    @Override
    public void trackDrawingShared() {
        Tracking.track(context, (Event) AnalyticsEvent.navFdDrawSent, defaultProps());
    }

    @Override
    public void trackDrawingWithProps(Attributes userProps) {
        // The caller's Attributes object gets the source and event id written into it and is then
        // sent as the sketchShare event.
        Tracking.track(context, (Event) AnalyticsEvent.sketchShare, addSourceAndEventId(userProps));
    }

    /**
     * A new Attributes per call, so no two events share one attribute set.
     */
    private Attributes defaultProps() {
        return addSourceAndEventId(new Attributes());
    }

    // Adds the optional source and event id to the given attributes.
    private Attributes addSourceAndEventId(Attributes attributes) {
        String source = this.source;
        if (source != null) {
            attributes.putString("source", source);
        }
        String eventId = this.eventId;
        if (eventId != null) {
            attributes.putString("event_id", eventId);
        }
        return attributes;
    }
}
