package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationEvent;

public class UserNameProvider {

    private final io.b.o<ConversationEvent> source;

    public UserNameProvider(io.b.o<ConversationEvent> source) {
        this.source = source;
    }

    public io.b.o<String> getNames() {
        return source.a(ReadyStatePredicate.getInstance())
                .f(NameMapper.getInstance());
    }
}
