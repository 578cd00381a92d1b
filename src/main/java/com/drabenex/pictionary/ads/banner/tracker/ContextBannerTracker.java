/*
 * Implements banner tracking by sending the monBannerImpression analytics event through the
 * Tracking library, using the Android Context given at construction.
 */
package com.drabenex.pictionary.ads.banner.tracker;

import android.content.Context;

import com.drabenex.pictionary.analytics.AnalyticsEvent;
import com.drabenex.tracking.Tracking;

public final class ContextBannerTracker implements BannerTracker {

    private final Context context;

    public ContextBannerTracker(Context context) {
        this.context = context;
    }

    @Override
    public void trackBanner() {
        Tracking.track(context, AnalyticsEvent.monBannerImpression);
    }
}
