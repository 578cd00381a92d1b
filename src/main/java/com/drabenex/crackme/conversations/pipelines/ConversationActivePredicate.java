package com.drabenex.crackme.conversations.pipelines;

import com.drabenex.crackme.core.conversation.ConversationEvent;

import io.reactivex.functions.Predicate;

/**
 * Holds no state, so one instance is shared. Only "conversation read" events pass on.
 */
final class ConversationActivePredicate implements Predicate<ConversationEvent> {

    private static final ConversationActivePredicate instance = new ConversationActivePredicate();

    private ConversationActivePredicate(){}

    public static Predicate<ConversationEvent> getInstance() {
        return instance;
    }

    @Override
    public boolean test(ConversationEvent event) throws Exception {
        return event.isConversationRead();
    }
}
