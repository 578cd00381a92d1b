package com.drabenex.pictionary.analytics;

import java.util.HashMap;

/*
Class that counts the amount of times an event is triggered. A single count is associated to
  each distinct event. Use the constructor to choose the storage.
 */
public class EventCounter {

    private EventCountStorage storage;

    public EventCounter(EventCountStorage storage) {
        this.storage = storage;
    }

    public int getCount(AnalyticsEvent event) {

        // Loads the whole map from storage on every call.
        HashMap<String, Integer> counts = this.storage.loadCounts();

        Integer count = counts.get(event.getName());
        // Events never incremented, or counted before a reset, read as 0.
        return count != null ? count : 0;
    }

    public void increment(AnalyticsEvent event) {

        HashMap<String, Integer> counts = this.storage.loadCounts();

        // An absent event starts at 1; an existing count of 3 becomes 4.
        int counter = counts.containsKey(event.getName()) ? counts.get(event.getName()) + 1 : 1;

        counts.put(event.getName(), counter);

        // Each increment rewrites the whole map in one save.
        this.storage.saveCounts(counts);
    }

    public void reset() {

        // Clears every event's count, not just one.
        this.storage.clearCounts();
    }
}
