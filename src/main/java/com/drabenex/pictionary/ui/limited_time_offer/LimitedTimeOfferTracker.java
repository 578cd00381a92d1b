/*
 * Sends offer analytics events through Tracking, one event type per Notifier callback, each
 * carrying the product id, promotion id and any tags. The cancel callback is deduplicated per
 * promotion id through a private SharedPreferences file, which persists across app restarts, so
 * that event is tracked at most once per promotion while the stored flag remains.
 */
package com.drabenex.pictionary.ui.limited_time_offer;

import android.content.Context;
import android.content.SharedPreferences;

import com.drabenex.pictionary.analytics.AnalyticsEvent;
import com.drabenex.pictionary.notify.Notifier;
import com.drabenex.tracking.Attributes;
import com.drabenex.tracking.Tracking;

import java.util.Set;

public final class LimitedTimeOfferTracker implements Notifier {
    private final Context context;
    private final SharedPreferences preferences;

    public LimitedTimeOfferTracker(final Context context) {
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE; keys are promotion ids, values whether the event was
        // already sent.
        preferences = this.context.getSharedPreferences("specialOfferFloatingButtonWasShown", 0);
    }

    @Override
    public void notifyCancel(String productId, String promotionId, Set<String> tags) {
        // Tracked only once per promotion
        if (wasShown(promotionId))
            return;
        // Marked before tracking; apply() writes to disk asynchronously but updates the in-memory
        // value at once, so an immediate repeat call is still skipped.
        markShown(promotionId);
        Attributes attributes = buildEventParams(productId, promotionId, tags);
        Tracking.track(context, AnalyticsEvent.offerAvailable, attributes);
    }

    @Override
    public void notifyStart(String productId, String promotionId, Set<String> tags) {
        Attributes attributes = buildEventParams(productId, promotionId, tags);
        // Sent on every call, unlike the cancel event.
        Tracking.track(context, AnalyticsEvent.offerBuy, attributes);
    }

    @Override
    public void notifyEnd(String productId, String promotionId, Set<String> tags) {
        Attributes attributes = buildEventParams(productId, promotionId, tags);
        Tracking.track(context, AnalyticsEvent.offerIcon, attributes);
    }

    @Override
    public void notifyUpdate(String productId, String promotionId, Set<String> tags) {
        Attributes attributes = buildEventParams(productId, promotionId, tags);
        Tracking.track(context, AnalyticsEvent.offerShow, attributes);
    }

    private boolean wasShown(String promotionId) {
        // Unknown promotion ids default to not shown.
        return preferences.getBoolean(promotionId, false);
    }

    private void markShown(String promotionId) {
        preferences.edit().putBoolean(promotionId, true).apply();
    }

    private Attributes buildEventParams(String productId, String promotionId, Set<String> tags) {
        Attributes attributes = new Attributes();
        attributes.putString(
                "$productId",
                productId
        );
        attributes.putString("limited_time_offer_id", promotionId);
        // An empty tag set is left out of the event rather than sent empty.
        if (!tags.isEmpty()) {
            attributes.putSet("tags", tags);
        }
        return attributes;
    }
}
