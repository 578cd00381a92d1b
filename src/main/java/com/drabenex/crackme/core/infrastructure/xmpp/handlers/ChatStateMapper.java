package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import io.b.d.g_2;

import org.jivesoftware.smack.packet.Message;

/**
 * The result is typed Object, so callers receive whatever EventParser.parseEvent returns.
 */
final class ChatStateMapper implements g_2<Message, Object> {
    private static final ChatStateMapper INSTANCE = new ChatStateMapper();

    private ChatStateMapper() { /* NOP */ }

    public static g_2<Message, Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Message message) {
        return EventParser.parseEvent(message);
    }
}
