/*
 * Reports a like on a sketch as the analytics sketchReaction event, copying the guess event's
 * sketch, language, word, category, opponent and action into string attributes.
 */
package com.drabenex.pictionary.ui.guesstracking;

import android.content.Context;

import com.drabenex.pictionary.analytics.AnalyticsEvent;
import com.drabenex.pictionary.guess.GuessEvent;
import com.drabenex.pictionary.guess.LikeMetricTracker;
import com.drabenex.tracking.Attributes;
import com.drabenex.tracking.Event;
import com.drabenex.tracking.Tracking;

public final class GuessLikeTracker implements LikeMetricTracker {

    private final Context context;

    public GuessLikeTracker(Context context) {
        this.context = context;
    }

    @Override
    public void track(GuessEvent guessEvent) {
        Attributes attributes = new Attributes();

        attributes.putString("type", "like");
        attributes.putString("sketch_id", guessEvent.getSketchId());
        attributes.putString("language", guessEvent.getLanguage());
        attributes.putString("word", guessEvent.getWord());
        attributes.putString("category", guessEvent.getCategory());
        attributes.putString("opponent_id", guessEvent.getOpponentId());
        // The guess event's action is sent under the key source.
        attributes.putString("source", guessEvent.getAction());
        // The event is tracked with the context given at construction.
        Tracking.track(context, (Event) AnalyticsEvent.sketchReaction, attributes);
    }
}
