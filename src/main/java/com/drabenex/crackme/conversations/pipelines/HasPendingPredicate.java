package com.drabenex.crackme.conversations.pipelines;

import com.drabenex.crackme.core.conversation.ConversationEvent;

import io.b.d.i_2;

/**
 * Filter for subscribeToParticipants with no state. Only events whose hasPending() returns true
 * reach the consumer.
 */
final class HasPendingPredicate implements i_2<ConversationEvent> {

    private static final HasPendingPredicate instance = new HasPendingPredicate();

    private HasPendingPredicate(){}

    public static i_2<ConversationEvent> getInstance() {
        return instance;
    }

    @Override
    public boolean a(ConversationEvent event) throws Exception {
        return event.hasPending();
    }
}
