package com.drabenex.crackme.conversations.pipelines;

import com.drabenex.crackme.core.conversation.ConversationEvent;

import io.reactivex.functions.Predicate;

/**
 * Filter for subscribeToPresence with no state. Only chat-state "paused" events reach
 * the consumer.
 */
final class IsClosedPredicate implements Predicate<ConversationEvent> {

    private static final IsClosedPredicate instance = new IsClosedPredicate();

    private IsClosedPredicate(){}

    public static Predicate<ConversationEvent> getInstance() {
        return instance;
    }

    @Override
    public boolean test(ConversationEvent conversationEvent) throws Exception {
        return conversationEvent.isChatStatePaused();
    }
}
