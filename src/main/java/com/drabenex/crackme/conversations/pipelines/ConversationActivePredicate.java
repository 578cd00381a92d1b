package com.drabenex.crackme.conversations.pipelines;

import com.drabenex.crackme.core.conversation.ConversationEvent;

import io.b.d.i_2;

/**
 * Holds no state, so one instance is shared. Only events whose isActive() returns true pass on.
 */
final class ConversationActivePredicate implements i_2<ConversationEvent> {

    private static final ConversationActivePredicate instance = new ConversationActivePredicate();

    private ConversationActivePredicate(){}

    public static i_2<ConversationEvent> getInstance() {
        return instance;
    }

    @Override
    public boolean a(ConversationEvent event) throws Exception {
        return event.isActive();
    }
}
