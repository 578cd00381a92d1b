/*
 * Singleton behind EventHandler.defaultHandler; every ChatItem it gets is handed to
 * EventHelper.ignoreEvent and goes no further.
 */
package com.drabenex.crackme.gallery.adapter;

import com.drabenex.crackme.chat.adapter.ChatItem;

final class EventDispatcher implements EventHandler {

    private static final EventDispatcher instance = new EventDispatcher();

    private EventDispatcher() {
    }

    public static EventHandler get() {
        return instance;
    }

    @Override
    public void handle(ChatItem event) {
        EventHelper.ignoreEvent(event);
    }
}
