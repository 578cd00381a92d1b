package com.drabenex.pictionary.ui.share;

import android.content.Context;

import com.drabenex.pictionary.analytics.AnalyticsEvent;
import com.drabenex.pictionary.data.share.ShareEvent;
import com.drabenex.pictionary.data.share.ShareEventListener;
import com.drabenex.tracking.Attributes;
import com.drabenex.tracking.Event;
import com.drabenex.tracking.Tracking;

/**
 * Reports a shared sketch as a sketchShare event, with the details carried by the share event.
 */
public final class ShareEventTracker implements ShareEventListener {

    private final Context context;

    public ShareEventTracker(Context context) {
        this.context = context;
    }

    @Override
    public void onShareEvent(ShareEvent event) {
        Attributes attributes = new Attributes();
        attributes.putString("source", event.getEventName());
        attributes.putString("sketch_id", event.getSketchId());
        attributes.putString("language", event.getLanguage());
        attributes.putString("word", event.getWord());
        attributes.putString("category", event.getCategory());
        attributes.putString("opponent_id", event.getOpponentId());
        Tracking.track(context, (Event) AnalyticsEvent.sketchShare, attributes);
    }
}
