package com.drabenex.crackme.conversations.pipelines;

import com.drabenex.crackme.core.conversation.ConversationEvent;

import io.reactivex.functions.Predicate;

/**
 * Filter for subscribeToParticipants with no state. Only chat-state "composing" events
 * reach the consumer.
 */
final class HasPendingPredicate implements Predicate<ConversationEvent> {

    private static final HasPendingPredicate instance = new HasPendingPredicate();

    private HasPendingPredicate(){}

    public static Predicate<ConversationEvent> getInstance() {
        return instance;
    }

    @Override
    public boolean test(ConversationEvent event) throws Exception {
        return event.isChatStateComposing();
    }
}
