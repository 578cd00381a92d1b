/*
 * Predicate matching conversations whose id equals the given one; markReadById uses it to find the
 * row to flag.
 */
package com.drabenex.crackme.conversations.adapter;

import com.annimon.stream.function.Predicate;
import com.drabenex.crackme.conversations.model.Conversation;

final class ReadIdPredicate implements Predicate {
    private final String id;

    private ReadIdPredicate(String id) {
        this.id = id;
    }

    public static Predicate create(String id) {
        return new ReadIdPredicate(id);
    }

    @Override
    public boolean test(Object o) {
        // A null captured id never matches, since String.equals(null) returns false.
        return ((Conversation) o).getId().equals(id);
    }
}
