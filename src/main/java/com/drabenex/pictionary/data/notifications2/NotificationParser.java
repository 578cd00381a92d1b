package com.drabenex.pictionary.data.notifications2;

import com.drabenex.pictionary.levelup.GameEvent;
import com.drabenex.pictionary.collections.SafeExecutor;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class NotificationParser {
    /**
     * Turns a "|"-separated string of event names into GameEvents in input order; null input
     * returns an empty list.
     */
    public final List<GameEvent> parseNotifications(String header) {
        if (header!=null){
            CharSequence charSequence = StringsKt.trim((CharSequence) header);
            // An empty segment, as in "A||B", matches no event and is dropped below.
            List<String> events = StringsKt.split((CharSequence) charSequence.toString(), new String[]{"|"}, false, 0);
            Collection destination = (Collection) new ArrayList();
            for (String eventName : events) {
                // Names that do not match a GameEvent come back as null and are skipped.
                GameEvent gameEvent = (GameEvent) SafeExecutor.execute((Function0) () -> GameEvent.valueOf(eventName));
                if (gameEvent != null) {
                    destination.add(gameEvent);
                }
            }
            return (List) destination;
        }else{
            return CollectionsKt.emptyList();
        }
    }
}
