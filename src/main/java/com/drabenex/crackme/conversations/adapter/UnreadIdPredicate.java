package com.drabenex.crackme.conversations.adapter;

import com.c.a.a.g_2;
import com.drabenex.crackme.conversations.model.Conversation;

/**
 * Matches a conversation whose id equals the given one exactly.
 */
final class UnreadIdPredicate implements g_2 {
    private final String id;

    private UnreadIdPredicate(String id) {
        this.id = id;
    }

    public static g_2 create(String id) {
        return new UnreadIdPredicate(id);
    }

    @Override
    public boolean test(Object o) {
        return ((Conversation) o).getId().equals(id);
    }
}
