package com.drabenex.pictionary.data.notifications2;

import com.drabenex.pictionary.levelup.GameEvent;
import com.drabenex.pictionary.collections.SafeExecutor;

import f.a.h_2;
import f.c.a.Function0;
import f.h.f_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class NotificationParser {
    /**
     * Turns a "|"-separated string of event names into GameEvents in input order; null input
     * returns h_2.a().
     */
    public final List<GameEvent> parseNotifications(String str) {
        if (str!=null){
            CharSequence charSequence = f_2.b((CharSequence) str);
            // An empty segment, as in "A||B", matches no event and is dropped below.
            List<String> events = f_2.b((CharSequence) charSequence.toString(), new String[]{"|"}, false, 0, 6, null);
            Collection destination = (Collection) new ArrayList();
            for (String eventName : events) {
                // Names that do not match a GameEvent come back as null and are skipped.
                GameEvent gameEvent = (GameEvent) SafeExecutor.executeOrNull((Function0) () -> GameEvent.valueOf(eventName));
                if (gameEvent != null) {
                    destination.add(gameEvent);
                }
            }
            return (List) destination;
        }else{
            return h_2.a();
        }
    }
}
