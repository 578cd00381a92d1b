package com.drabenex.crackme.gallery.adapter;

import com.drabenex.crackme.chat.adapter.ChatItem;

/**
 * Holds the empty body used by the default handler.
 */
public class EventHelper {

    // The default handler does nothing with the event
    static void ignoreEvent(ChatItem event) {
    }
}
