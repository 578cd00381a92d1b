/*
 * Turns event-drawer callbacks into analytics events. onSelected sends a gameplay event with the
 * opponent id, match id and lower-cased game mode, and onCancel sends a skip event. The Context
 * given at construction is passed to every Tracking call.
 */
package com.drabenex.pictionary.ui.turnbased.analytics;

import android.content.Context;

import com.drabenex.pictionary.analytics.AnalyticsEvent;
import com.drabenex.pictionary.drawing.event.EventDrawerGamePlay;
import com.drabenex.pictionary.drawing.event.EventDrawerListener;
import com.drabenex.tracking.Attributes;
import com.drabenex.tracking.Tracking;

import java.util.Locale;

//CHECKSTYLE:OFF
public class ConversationPresenter implements EventDrawerListener {

    private Context context;

    public ConversationPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void onSelected(EventDrawerGamePlay eventDrawerGamePlay) {
        Attributes conversationDrawerParams = new Attributes();
        // Each id goes through String.valueOf, so the attributes only ever hold strings.
        conversationDrawerParams.putString("opponent_id", String.valueOf(eventDrawerGamePlay.getOpponentId()));
        conversationDrawerParams.putString("match_id", String.valueOf(eventDrawerGamePlay.getMatchId()));
        conversationDrawerParams.putString("mode", lowerCase(eventDrawerGamePlay.getGameMode()));
        Tracking.track(context, AnalyticsEvent.navTbDrawerGameplay, conversationDrawerParams);
    }

    private String lowerCase(String gameMode) {
        // Locale.ENGLISH keeps the result the same on every device locale; a Turkish default
        // locale, for example, would lower-case "I" to a dotless i. A null game mode throws
        // NullPointerException here.
        return gameMode.toLowerCase(Locale.ENGLISH);
    }

    @Override
    public void onCancel() {
        Tracking.track(context, AnalyticsEvent.navTbSkippingDrawing);
    }
}
//CHECKSTYLE:ON
