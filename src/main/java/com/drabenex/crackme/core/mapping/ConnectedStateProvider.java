package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationEvent;

public class ConnectedStateProvider {

    private final io.b.o<ConversationEvent> source;

    public ConnectedStateProvider(io.b.o<ConversationEvent> source) {
        this.source = source;
    }

    public io.b.o<ConversationEvent> getConnectedStates() {
        return source.a(ConnectedPredicate.getInstance());
    }
}
