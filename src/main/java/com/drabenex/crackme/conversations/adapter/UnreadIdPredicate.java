/*
 * Predicate matching conversations by id for markUnreadById, comparing exactly as ReadIdPredicate
 * does.
 */
package com.drabenex.crackme.conversations.adapter;

import com.annimon.stream.function.Predicate;
import com.drabenex.crackme.conversations.model.Conversation;

final class UnreadIdPredicate implements Predicate {
    private final String id;

    private UnreadIdPredicate(String id) {
        this.id = id;
    }

    public static Predicate create(String id) {
        return new UnreadIdPredicate(id);
    }

    @Override
    public boolean test(Object o) {
        // The conversation's id is the receiver, so a null captured id just matches nothing.
        return ((Conversation) o).getId().equals(id);
    }
}
