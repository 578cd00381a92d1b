/*
 * Sends the logout analytics event through Tracking, using one shared event for two cases. A
 * "reason" attribute set to "expired" or "logout" tells the two cases apart. The Android Context
 * given at construction is reused for every event.
 */
package com.drabenex.pictionary.data.tracking;

import android.content.Context;

import com.drabenex.pictionary.analytics.AnalyticsEvent;
import com.drabenex.tracking.Attributes;
import com.drabenex.tracking.Tracking;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutTracker {
    private final Context context;

    public LogoutTracker(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    public void trackExpiredLogout() {
        Attributes attrs = new Attributes();
        attrs.putString("reason", "expired");
        AnalyticsEvent analyticsEvent = AnalyticsEvent.navLogOut;
        // Throws before anything is tracked if the static event constant is null.
        Intrinsics.checkExpressionValueIsNotNull(analyticsEvent, "AmplitudeUserInfoKey.NAVIGATION_LOGOUT");
        sendEvent(analyticsEvent, attrs);
    }

    public void trackLogout() {
        Attributes attrs = new Attributes();
        attrs.putString("reason", "logout");
        AnalyticsEvent analyticsEvent = AnalyticsEvent.navLogOut;
        Intrinsics.checkExpressionValueIsNotNull(analyticsEvent, "AmplitudeUserInfoKey.NAVIGATION_LOGOUT");
        sendEvent(analyticsEvent, attrs);
    }

    /**
     * Both public methods go through here, so changing this tracking call affects both reasons.
     */
    private void sendEvent(AnalyticsEvent analyticsEvent, Attributes attrs) {
        Tracking.track(this.context, analyticsEvent, attrs);
    }
}
