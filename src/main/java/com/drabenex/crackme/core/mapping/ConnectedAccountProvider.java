package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.Conversation;
import com.drabenex.crackme.core.conversation.ConversationEvent;

public class ConnectedAccountProvider {

    private final io.b.o<ConversationEvent> source;

    public ConnectedAccountProvider(io.b.o<ConversationEvent> source) {
        this.source = source;
    }

    public io.b.o<Conversation> getConnectedAccounts() {
        return source.a(AuthenticatedPredicate.getInstance())
                .f(SessionIdMapper.getInstance())
                .a(OptionalPresentGuard.getInstance())
                .f(OptionalValueExtractor.getInstance());
    }
}
