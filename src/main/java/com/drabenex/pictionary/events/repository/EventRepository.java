/*
 * Contract for sources of timed word lists: getEvents reports its result through a Callback rather
 * than a return value, and saveEvents stores a list.
 */
package com.drabenex.pictionary.events.repository;

import com.drabenex.pictionary.timer.TimedWordList;

public interface EventRepository {
    interface Callback {
        void onSuccess(TimedWordList event);
        void onError(Exception exception);
    }

    void getEvents(Callback callback);

    void saveEvents(TimedWordList timedWordList);
}
