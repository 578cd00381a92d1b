package com.drabenex.crackme.conversations.callbacks;

import com.drabenex.crackme.conversations.model.Conversation;

/**
 * Passes conversations with at least one unread message; the presenter counts these, not the
 * messages.
 */
final class UnreadFilter implements com.annimon.stream.function.Predicate {

    private static final UnreadFilter INSTANCE = new UnreadFilter();

    private UnreadFilter() {

    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object conversation) {
        return ((Conversation)conversation).hasUnread();
    }

}
