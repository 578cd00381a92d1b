/*
 * Stateless function that turns a message into a ConversationPage through
 * MoreMessageParser.parseMore. getInstance returns one shared instance.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import com.drabenex.crackme.core.conversation.ConversationPage;

import io.reactivex.functions.Function;

import org.jivesoftware.smack.packet.Message;

final class SenderMapper implements Function<Message, ConversationPage> {
    private static final SenderMapper INSTANCE = new SenderMapper();

    private SenderMapper() { /* NOP */}

    public static Function<Message, ConversationPage> getInstance() {
        return INSTANCE;
    }

    @Override
    public ConversationPage apply(Message message) {
        return MoreMessageParser.parseMore(message);
    }
}
