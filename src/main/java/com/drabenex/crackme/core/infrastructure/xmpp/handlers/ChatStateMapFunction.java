package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import com.drabenex.crackme.core.chatstate.ChatStateUpdate;

import io.b.d.g_2;

import org.jivesoftware.smack.packet.Message;

/**
 * Unlike the stateless mappers, this one carries a parser, so one is made per call to of.
 * Exceptions from toChatState propagate.
 */
final class ChatStateMapFunction implements g_2<Message, ChatStateUpdate> {

    private final ChatStateParser parser;

    private ChatStateMapFunction(ChatStateParser parser) {
        this.parser = parser;
    }

    public static g_2<Message, ChatStateUpdate> of(ChatStateParser parser) {
        return new ChatStateMapFunction(parser);
    }

    @Override
    public ChatStateUpdate apply(Message message) {
        return parser.toChatState(message);
    }
}
