/*
 * Sends the activities screen's enter and exit analytics events through Tracking. Each method
 * builds an Attributes bag, checks that its AnalyticsEvent constant is not null, and passes both
 * with the application as the Context. The application comes either from the constructor or,
 * through the mask constructor, from PictionaryApplication.getInstance().
 */
package com.drabenex.pictionary.ui.activities;

import android.content.Context;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.analytics.AnalyticsEvent;
import com.drabenex.tracking.Attributes;
import com.drabenex.tracking.Event;
import com.drabenex.tracking.Tracking;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AmplitudeActivitiesAnalytics implements ActivitiesAnalytics {
    private final PictionaryApplication application;

    public AmplitudeActivitiesAnalytics(PictionaryApplication application) {
        this.application = application;
    }

    /**
     * Bit 0 of mask selects the default: mask 1 ignores the argument and uses
     * PictionaryApplication.getInstance(), while mask 0 keeps the given application; the marker is
     * not used.
     */
    public AmplitudeActivitiesAnalytics(PictionaryApplication application, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? PictionaryApplication.getInstance() : application);
    }

    public AmplitudeActivitiesAnalytics() {
        // Passes mask 1, so the no-argument form always binds the singleton application.
        this(null, 1, null);
    }

    @Override
    public void trackEnter() {
        Attributes attributes = new Attributes();
        attributes.putString("technology", "react_native");
        AnalyticsEvent key = AnalyticsEvent.navActivities;
        // Throws if the enum constant is null; the string is only the failure message.
        Intrinsics.checkExpressionValueIsNotNull(key, "AmplitudeUserInfoKey.NAVIGATION_ACTIVITIES");
        track(key, attributes);
    }

    @Override
    public void trackExit(long spentTimeInSeconds) {
        Attributes attributes = new Attributes();
        // The value is in whole seconds as computed by the caller, for example 65 for a
        // 65.5-second visit.
        attributes.putLong("time_spent", spentTimeInSeconds);
        AnalyticsEvent key = AnalyticsEvent.navActivitiesExit;
        Intrinsics.checkExpressionValueIsNotNull(key, "AmplitudeUserInfoKey.NAVIGATION_ACTIVITIES_EXIT");
        track(key, attributes);
    }

    private final void track(AnalyticsEvent key, Attributes attributes) {
        // The casts depend on PictionaryApplication being a Context and AnalyticsEvent being
        // an Event.
        Tracking.track((Context) this.application, (Event) key, attributes);
    }
}
