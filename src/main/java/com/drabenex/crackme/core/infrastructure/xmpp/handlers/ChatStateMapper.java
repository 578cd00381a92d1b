/*
 * Stateless function that passes each message to EventParser.parseEvent and emits its result typed
 * only as Object. One instance is shared.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import io.reactivex.functions.Function;

import org.jivesoftware.smack.packet.Message;

final class ChatStateMapper implements Function<Message, Object> {
    private static final ChatStateMapper INSTANCE = new ChatStateMapper();

    private ChatStateMapper() { /* NOP */ }

    public static Function<Message, Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Message message) {
        return EventParser.parseEvent(message);
    }
}
