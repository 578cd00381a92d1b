package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationEvent;

public class AuthStateProvider {

    private final io.b.o<ConversationEvent> source;

    public AuthStateProvider(io.b.o<ConversationEvent> source) {
        this.source = source;
    }

    public io.b.o<ConversationEvent> getReadyStates() {
        return source.a(ActivePredicate.getInstance());
    }
}
