package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.message.MessageEvent;

public class ActiveConversationObserver {

    private final io.b.o<MessageEvent> source;

    public ActiveConversationObserver(io.b.o<MessageEvent> source) {
        this.source = source;
    }

    /**
     * Applies OpenConversationFilter, which tests isAckReceived. Events are passed on unmapped.
     */
    public io.b.o<MessageEvent> observeActive() {
        return source.a(OpenConversationFilter.getInstance());
    }
}
