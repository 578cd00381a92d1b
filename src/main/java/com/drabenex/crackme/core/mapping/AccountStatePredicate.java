package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationEvent;

final class AccountStatePredicate implements io.b.d.i_2 {

    private final AccountStateProvider owner;

    private AccountStatePredicate(AccountStateProvider owner) {
        this.owner = owner;
    }

    public static io.b.d.i_2 of(AccountStateProvider owner) {
        return new AccountStatePredicate(owner);
    }

    @Override
    public boolean a(Object argument) {
        return owner.isAccountAvailable((ConversationEvent) argument);
    }
}
