package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import com.drabenex.crackme.core.conversation.ConversationPage;

import io.b.d.g_2;

import org.jivesoftware.smack.packet.Message;

/**
 * Stateless mapper that turns each Message into a ConversationPage through
 * MoreMessageParser.parseMore.
 */
final class SenderMapper implements g_2<Message, ConversationPage> {
    private static final SenderMapper INSTANCE = new SenderMapper();

    private SenderMapper() { /* NOP */}

    public static g_2<Message, ConversationPage> getInstance() {
        return INSTANCE;
    }

    @Override
    public ConversationPage apply(Message message) {
        return MoreMessageParser.parseMore(message);
    }
}
