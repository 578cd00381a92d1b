/*
 * Sends free guessing analytics events through Tracking, each with an attribute set built here. A
 * start time from the monotonic SystemClock.elapsedRealtime clock is taken at construction and on
 * resetTimer. Attempt and skip events report the whole seconds since that start, so resetTimer
 * must be called when timing should begin again. Purchase and back events carry only a price or a
 * source.
 */
package com.drabenex.pictionary.freeguessing;

import android.content.Context;
import android.os.SystemClock;

import com.drabenex.pictionary.analytics.AnalyticsEvent;
import com.drabenex.pictionary.analytics.TrackingUtils;
import com.drabenex.pictionary.data.Word;
import com.drabenex.tracking.Attributes;
import com.drabenex.tracking.Event;
import com.drabenex.tracking.Tracking;

import kotlin.jvm.internal.Intrinsics;

public final class FreeGuessingAnalyticsTracker implements FreeGuessingAnalytics {

    private final Context context;
    /**
     * Milliseconds since boot rather than wall clock time, so changing the device clock does not
     * skew time_spent.
     */
    private long startTimeMillis;

    public FreeGuessingAnalyticsTracker(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.startTimeMillis = SystemClock.elapsedRealtime();
    }

    @Override
    public void resetTimer() {
        this.startTimeMillis = SystemClock.elapsedRealtime();
    }

    @Override
    public void trackPurchase(String costValue, String costCurrency) {
        Intrinsics.checkParameterIsNotNull(costValue, "costValue");
        Intrinsics.checkParameterIsNotNull(costCurrency, "costCurrency");
        Attributes attributes = new Attributes();
        // The price is stored as a single key that TrackingUtils.buildEventKey builds from the
        // value and the currency.
        attributes.putString("price", TrackingUtils.buildEventKey(costValue, costCurrency));
        Tracking.track(this.context, (Event)AnalyticsEvent.fgUseHint, attributes);
    }

    @Override
    public void trackBack() {
        Attributes attributes = new Attributes();
        attributes.putString("source", "free_guess_back");
        Tracking.track(this.context, (Event)AnalyticsEvent.navFgBack, attributes);
    }

    @Override
    public void trackAttempt(Word card, int hintsUsed, long authorId, String attemptedWord, long sketchId) {
        Intrinsics.checkParameterIsNotNull(card, "card");
        Intrinsics.checkParameterIsNotNull(attemptedWord, "attemptedWord");
        Attributes attributes = this.buildEventParams(card, hintsUsed, authorId, sketchId);
        attributes.putString("attempt", attemptedWord);
        Tracking.track(this.context, (Event)AnalyticsEvent.fgWrongWord, attributes);
    }

    @Override
    public void trackSkip(Word card, int hintsUsed, long authorId, long sketchId) {
        Intrinsics.checkParameterIsNotNull(card, "card");
        Attributes attributes = this.buildEventParams(card, hintsUsed, authorId, sketchId);
        Tracking.track(this.context, (Event)AnalyticsEvent.navFgYouWon, attributes);
    }

    /**
     * Shared attributes for attempt and skip events. time_spent is read at call time, so it covers
     * the time up to this event.
     */
    private final Attributes buildEventParams(Word card, int hintsUsed, long authorId, long sketchId) {
        Attributes attributes = new Attributes();
        attributes.putString("source", "free_guess_back");
        attributes.putString("category", card.getCategory());
        attributes.putInt("hints_used", hintsUsed);
        attributes.putString("language", card.getLanguage());
        attributes.putLong("author_id", authorId);
        attributes.putLong("sketch_id", sketchId);
        attributes.putLong("time_spent", this.elapsedSeconds());
        attributes.putString("word", card.getWord());
        return attributes;
    }

    private final long elapsedSeconds() {
        // Divides by 1000 as a float and rounds to the nearest whole second: 2600 ms gives 2.6 and
        // reports 3, and 1400 ms reports 1.
        return kotlin.math.MathKt.roundToLong((SystemClock.elapsedRealtime() - this.startTimeMillis) / 1000.0F);
    }

}
