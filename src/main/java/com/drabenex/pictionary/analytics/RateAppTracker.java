/*
 * Sends rate-app popup events through Tracking. Click and dismiss events carry the installed app's
 * version name under "user_version". Accept and remind-later both send popUpSuggestUpdate and
 * differ only in their "response" value, "ok" or "later".
 */
package com.drabenex.pictionary.analytics;

import android.content.Context;
import android.content.pm.PackageManager;

import com.drabenex.tracking.Attributes;
import com.drabenex.tracking.Tracking;

public final class RateAppTracker {

    private final Context context;
    private final String versionKey;
    private final String okResponse;
    private final String laterResponse;

    public RateAppTracker(Context context) {
        this.context = context;

        this.versionKey = "user_version";
        this.okResponse = "ok";
        this.laterResponse = "later";
    }

    public final void trackRateClicked() {
        // The click is reported as popUpForceUpdate, so the event name differs from the method
        // name.
        Tracking.track(this.context, AnalyticsEvent.popUpForceUpdate, buildVersionProperties());
    }

    public final void trackRateDismissed() {
        Tracking.track(this.context, AnalyticsEvent.popUpSuggestShow, buildVersionProperties());
    }

    private Attributes buildVersionProperties() {
        Attributes props = new Attributes();
        props.putString(versionKey, getAppVersionName());
        return props;
    }

    public final void trackRemindLater() {
        sendResponse(this.laterResponse);
    }

    public final void trackRateAccepted() {
        sendResponse(this.okResponse);
    }

    /**
     * Builds a fresh Attributes for each call, so no values carry over between responses.
     */
    private void sendResponse(String response) {
        Attributes properties = new Attributes();
        properties.putString("response", response);
        Tracking.track(this.context, AnalyticsEvent.popUpSuggestUpdate, properties);
    }

    private String getAppVersionName() {
        try {
            // Reads the version name of this app's own package; a flags value of 0 asks for the
            // basic package info only.
            return this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A sentinel is returned instead of throwing, so the click and dismiss events are
            // still sent when the lookup fails.
            return "versionNameNotFound";
        }
    }
}
