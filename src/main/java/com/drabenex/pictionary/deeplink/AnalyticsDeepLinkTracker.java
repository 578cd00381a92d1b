package com.drabenex.pictionary.deeplink;

import android.net.Uri;

import com.drabenex.pictionary.analytics.AnalyticsEvent;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.tracking.Attributes;

/** Tracks an opened deep link (Nav_deep_link) with its host. */
public class AnalyticsDeepLinkTracker {

    public void track(Uri deepLink) {
        Attributes params = new Attributes();
        params.putString("host", String.valueOf(deepLink.getHost()));
        new AnalyticsTracker().trackEvent(AnalyticsEvent.navDeepLink, params);
    }
}
