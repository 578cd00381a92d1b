package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.domain.message.Message;
import com.drabenex.crackme.core.message.MessageEvent;

public class ConversationMessagesProvider {

    private final io.b.o<MessageEvent> source;

    public ConversationMessagesProvider(io.b.o<MessageEvent> source) {
        this.source = source;
    }

    /**
     * Keeps events whose isNewMessage is true and maps each one to its Message through
     * MessageValueMapper.
     */
    public io.b.o<Message> observeMessages() {
        return source
                .a(ReadyMessageFilter.getInstance())
                .f(MessageValueMapper.getInstance());
    }
}
