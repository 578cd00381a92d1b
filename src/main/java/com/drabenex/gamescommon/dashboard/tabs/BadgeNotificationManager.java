/*
 * Keeps one observable count per string key and lets observers subscribe to a key, creating its
 * counter at zero on first subscription. Both public methods lock on the manager, and
 * ensureCounter runs only inside those locked calls.
 */
package com.drabenex.gamescommon.dashboard.tabs;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class BadgeNotificationManager {

    private Map<String, NotificationCounter> counters;

    public BadgeNotificationManager() {
        this.counters = new HashMap<String, NotificationCounter>();
    }

    /**
     * Checks before inserting so that a repeated subscribe keeps the existing counter and its
     * observers.
     */
    private void ensureCounter(String key) {
        if (!counters.containsKey(key)) {
            counters.put(key, new NotificationCounter(0));
        }
    }

    /**
     * Precondition: the key must already have a counter, created only by subscribe. An unknown key
     * makes get return null and the call throw NullPointerException.
     */
    public synchronized int getCount(String key) {
        return counters.get(key).getCount();
    }

    public synchronized void subscribe(String key, Observer observer) {
        ensureCounter(key);
        counters.get(key).addObserver(observer);
    }

    /**
     * Observable holding the notification count of one key.
     */
    public class NotificationCounter extends Observable {

        private int count;

        public NotificationCounter(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }
}
