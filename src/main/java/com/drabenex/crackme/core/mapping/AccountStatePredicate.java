/*
 * Filter for AccountStateProvider.getAccounts. It casts each item to ConversationEvent and
 * delegates to the owner's isAccountAvailable, so the rule itself lives in the provider.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationEvent;

final class AccountStatePredicate implements io.reactivex.functions.Predicate {

    private final AccountStateProvider owner;

    private AccountStatePredicate(AccountStateProvider owner) {
        this.owner = owner;
    }

    public static io.reactivex.functions.Predicate of(AccountStateProvider owner) {
        return new AccountStatePredicate(owner);
    }

    @Override
    public boolean test(Object argument) throws Exception {
        return owner.isAccountAvailable((ConversationEvent) argument);
    }
}
