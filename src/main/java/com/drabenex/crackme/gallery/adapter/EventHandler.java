/*
 * Callback for ChatItem events, with a no-op singleton as its default.
 */
package com.drabenex.crackme.gallery.adapter;

import com.drabenex.crackme.chat.adapter.ChatItem;

public interface EventHandler {
    public EventHandler defaultHandler = EventDispatcher.get();
    void handle(ChatItem event);
}
