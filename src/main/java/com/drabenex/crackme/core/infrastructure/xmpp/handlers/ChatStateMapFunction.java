/*
 * Adapts a ChatStateParser to an RxJava Function, so a stream of Smack messages can be mapped to
 * ChatStateUpdate values.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import com.drabenex.crackme.core.chatstate.ChatStateUpdate;

import io.reactivex.functions.Function;

import org.jivesoftware.smack.packet.Message;

final class ChatStateMapFunction implements Function<Message, ChatStateUpdate> {

    private final ChatStateParser parser;

    private ChatStateMapFunction(ChatStateParser parser) {
        this.parser = parser;
    }

    public static Function<Message, ChatStateUpdate> of(ChatStateParser parser) {
        return new ChatStateMapFunction(parser);
    }

    @Override
    public ChatStateUpdate apply(Message message) {
        // Any exception from the parser propagates to the stream that applies this function.
        return parser.toChatState(message);
    }
}
