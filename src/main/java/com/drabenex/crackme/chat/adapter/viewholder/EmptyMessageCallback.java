/*
 * Shared EventHandler that ignores every message; AudioMessageHolder.createIncoming passes it as
 * the pause callback so the secondary audio button on incoming rows has no effect.
 */
package com.drabenex.crackme.chat.adapter.viewholder;

import com.drabenex.crackme.chat.adapter.ChatItem;
import com.drabenex.crackme.gallery.adapter.EventHandler;

final class EmptyMessageCallback implements EventHandler {

    private static final EmptyMessageCallback INSTANCE = new EmptyMessageCallback();

    private EmptyMessageCallback() {
    }

    public static EventHandler getInstance() {
        return INSTANCE;
    }

    @Override
    public void handle(final ChatItem msg) {
    }
}
