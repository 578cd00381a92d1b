package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.Conversation;
import com.drabenex.crackme.core.conversation.ConversationEvent;

public class AccountStateProvider {

    private final io.b.o<ConversationEvent> source;

    public AccountStateProvider(io.b.o<ConversationEvent> source) {
        this.source = source;
    }

    public io.b.o<Conversation> getAccounts() {
        return source.a(AccountStatePredicate.of(this))
                .f(ProfileMapper.getInstance())
                .a(OptionalPresentFilter.getInstance())
                .f(OptionalValueMapper.getInstance());
    }

    boolean isAccountAvailable(ConversationEvent event) {
        return event.isAccountLinked() || event.isAccountPending();
    }
}
