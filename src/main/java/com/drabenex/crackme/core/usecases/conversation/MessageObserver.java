package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.domain.message.Message;
import com.drabenex.crackme.core.message.MessageEvent;

public class MessageObserver {

    private final io.b.o<MessageEvent> source;

    public MessageObserver(io.b.o<MessageEvent> source) {
        this.source = source;
    }

    /**
     * FlagFilter tests isNewAck, then MessageKeyMapper turns each event into its Message.
     */
    public io.b.o<Message> observeMessages() {
        return source
                .a(FlagFilter.getInstance())
                .f(MessageKeyMapper.getInstance());
    }
}
