/*
 * Stateless RxJava function that hands each Smack message to ChatMessageParser.toChatMessage.
 * getInstance returns one shared instance, since the class holds no fields.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import com.drabenex.crackme.core.message.Message2;

import io.reactivex.functions.Function;

import org.jivesoftware.smack.packet.Message;

final class AckMessageMapper implements Function<Message, Message2> {

    private static final AckMessageMapper INSTANCE = new AckMessageMapper();

    private AckMessageMapper() { /* NOP */}

    public static Function<Message, Message2> getInstance() {
        return INSTANCE;
    }

    @Override
    public Message2 apply(Message message) {
        return ChatMessageParser.toChatMessage(message);
    }
}
