/*
 * Turns the conversation event stream into a stream of conversations, taking only events that are
 * last-message updates or new badges.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.Conversation;
import com.drabenex.crackme.core.conversation.ConversationEvent;

public class AccountStateProvider {

    private final io.reactivex.Observable<ConversationEvent> source;

    public AccountStateProvider(io.reactivex.Observable<ConversationEvent> source) {
        this.source = source;
    }

    /**
     * Each kept event maps to the Optional from getConversationsSubject. Empty Optionals are
     * dropped before unwrapping, so get never runs on an empty value.
     */
    public io.reactivex.Observable<Conversation> getAccounts() {
        return source.filter(AccountStatePredicate.of(this))
                .map(ProfileMapper.getInstance())
                .filter(OptionalPresentFilter.getInstance())
                .map(OptionalValueMapper.getInstance());
    }

    boolean isAccountAvailable(ConversationEvent event) {
        return event.isLastMessageUpdate() || event.isNewBadge();
    }
}
