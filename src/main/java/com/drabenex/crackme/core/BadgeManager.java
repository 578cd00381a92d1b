package com.drabenex.crackme.core;

import com.drabenex.crackme.core.ConversationListeners.CountCallback;
import com.drabenex.crackme.core.ConversationListeners.StatusListener;
import com.drabenex.crackme.core.conversation.ConversationEvent;
import com.drabenex.crackme.core.util.ContactsService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;

/**
 * Hands the conversation events to the host's callbacks, kept by key: count callbacks get the
 * total of unread conversations, status listeners every event.
 */
public class BadgeManager implements ContactsService {

    private final Observable<ConversationEvent> events;
    private final Map<String, CountCallback> callbacks = new ConcurrentHashMap<>();
    private final Map<String, StatusListener> listeners = new ConcurrentHashMap<>();

    public BadgeManager(Observable<ConversationEvent> events) {
        this.events = events;
    }

    @Override
    public void start() {
        events.subscribe(this::dispatch, error -> { });
    }

    private void dispatch(ConversationEvent event) {
        if (event.isTotalUnreadUpdate()) {
            int count = Integer.parseInt(event.getExtra("TOTAL_BADGE_UPDATE_COUNTER"));
            for (CountCallback callback : callbacks.values()) {
                callback.onCount(count);
            }
        }
        for (StatusListener listener : listeners.values()) {
            listener.onStatus(event);
        }
    }

    public void addCallback(String key, CountCallback callback) {
        callbacks.put(key, callback);
    }

    public void addListener(String key, StatusListener listener) {
        listeners.put(key, listener);
    }

    /**
     * Removes both kinds of callback kept under the key.
     */
    public void removeListener(String key) {
        callbacks.remove(key);
        listeners.remove(key);
    }
}
