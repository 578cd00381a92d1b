/*
 * Stateless function that wraps each parsed Message2 in a new-message MessageEvent through
 * MessageEvent.newMessage. The single instance is shared through getInstance.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageEvent;

import io.reactivex.functions.Function;

final class ChatEventMapper implements Function<Message2, MessageEvent> {
    private static final ChatEventMapper INSTANCE = new ChatEventMapper();

    private ChatEventMapper() { /* NOP */ }
    
    public static Function<Message2, MessageEvent> getInstance() {
        return INSTANCE;
    }

    @Override
    public MessageEvent apply(Message2 message) {
        return MessageEvent.newMessage(message);
    }
}
