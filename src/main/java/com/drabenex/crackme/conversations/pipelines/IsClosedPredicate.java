package com.drabenex.crackme.conversations.pipelines;

import com.drabenex.crackme.core.conversation.ConversationEvent;

import io.b.d.i_2;

/**
 * Filter for subscribeToPresence with no state. Only events whose isClosed() returns true reach
 * the consumer.
 */
final class IsClosedPredicate implements i_2<ConversationEvent> {

    private static final IsClosedPredicate instance = new IsClosedPredicate();

    private IsClosedPredicate(){}

    public static i_2<ConversationEvent> getInstance() {
        return instance;
    }

    @Override
    public boolean a(ConversationEvent conversationEvent) throws Exception {
        return conversationEvent.isClosed();
    }
}
