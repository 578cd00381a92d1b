package com.drabenex.pictionary.deeplink;

import android.net.Uri;

import java.util.List;

/**
 * Hands a deep link to the handler whose host matches the link's host and tracks it. A link that
 * no handler serves is ignored.
 */
public class CompositeDeepLinkNavigator {

    private final List<DeepLinkHandler> handlers;
    private final AnalyticsDeepLinkTracker tracker;

    public CompositeDeepLinkNavigator(List<DeepLinkHandler> handlers, AnalyticsDeepLinkTracker tracker) {
        this.handlers = handlers;
        this.tracker = tracker;
    }

    public void navigate(Uri deepLink) {
        if (deepLink == null) {
            return;
        }
        for (DeepLinkHandler handler : handlers) {
            if (handler.getHost().equals(deepLink.getHost())) {
                tracker.track(deepLink);
                handler.navigate(deepLink);
                return;
            }
        }
    }
}
