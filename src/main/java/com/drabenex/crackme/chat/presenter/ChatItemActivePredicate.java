/*
 * Stream predicate with no state that keeps only chat items whose isOwn() returns true.
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.chat.adapter.ChatItem;

final class ChatItemActivePredicate implements com.annimon.stream.function.Predicate {

    private static final ChatItemActivePredicate instance = new ChatItemActivePredicate();

    private ChatItemActivePredicate() {

    }

    public static com.annimon.stream.function.Predicate instance() {
        return instance;
    }

    @Override
    public boolean test(final Object object) {
        // A null element throws NullPointerException, because isOwn() is called on it directly.
        return ((ChatItem) object).isOwn();
    }
}
