/*
 * Sends dashboard analytics through the Tracking library, using the Context given at construction.
 * A dashboard tab tap is sent as the msGameTabs event with an empty Attributes object.
 */
package com.drabenex.pictionary.ui.dashboard2;

import android.content.Context;

import com.drabenex.pictionary.analytics.AnalyticsEvent;
import com.drabenex.tracking.Attributes;
import com.drabenex.tracking.Event;
import com.drabenex.tracking.Tracking;

import kotlin.jvm.internal.Intrinsics;

public final class AmplitudeDashboardTracker implements DashboardTracker {

    private final Context context;

    public AmplitudeDashboardTracker(Context context) {
        this.context = context;
    }

    @Override
    public void trackVideoRewardClaimed() {
    }

    @Override
    public void trackVideoRewardRequested() {
    }

    @Override
    public void trackVideoRewardStarted() {
    }

    @Override
    public void trackDashboardTabTapped() {
        AnalyticsEvent msGameTabs = AnalyticsEvent.msGameTabs;
        // Throws if the shared msGameTabs constant is null. The string only labels the failure
        // message.
        Intrinsics.checkExpressionValueIsNotNull(msGameTabs, "AmplitudeUserInfoKey.MAIN_SCREEN_TAP_DASHBOARD_TAB");
        trackEvent(msGameTabs, new Attributes());
    }

    private void trackEvent(AnalyticsEvent event, Attributes attributes) {
        // The event is cast to Tracking's Event type, so any AnalyticsEvent passed in must also be
        // an Event, or a ClassCastException results.
        Tracking.track(context, (Event) event, attributes);
    }

}
