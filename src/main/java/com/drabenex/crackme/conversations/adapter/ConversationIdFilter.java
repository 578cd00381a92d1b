package com.drabenex.crackme.conversations.adapter;

import com.drabenex.crackme.conversations.model.Conversation;

/**
 * Filter that keeps the conversation whose id matches the one given at creation; the argument must
 * be a Conversation or the cast throws.
 */
final class ConversationIdFilter implements com.annimon.stream.function.Predicate {

    private final String conversationId;

    private ConversationIdFilter(String conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * Each call builds a new filter bound to one id.
     */
    public static com.annimon.stream.function.Predicate create(String conversationId) {
        return new ConversationIdFilter(conversationId);
    }

    @Override
    public boolean test(Object conversation) {
        return ConversationsAdapter.matchesId(conversationId, (Conversation) conversation);
    }
}
