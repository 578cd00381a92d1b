package com.drabenex.crackme.core.sync2;

import com.drabenex.crackme.core.conversation.ConversationEvent;

import io.b.d.g_2;

/**
 * Stateless shared instance; replaces each ConversationEvent with its conversation id for later
 * steps.
 */
final class ConversationIdMapper implements g_2 {

    private static final ConversationIdMapper INSTANCE = new ConversationIdMapper();

    private ConversationIdMapper() {
    }

    public static g_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object object) {
        return ((ConversationEvent) object).getConversationId();
    }
}
