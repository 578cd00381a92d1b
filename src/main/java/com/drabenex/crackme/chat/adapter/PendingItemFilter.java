/*
 * Stateless shared predicate that accepts an item that is sent and is a ChatMessage from the
 * current user. The cast runs only after isSent() is true, so a sent item that is not a
 * ChatMessage throws ClassCastException.
 */
package com.drabenex.crackme.chat.adapter;

import com.annimon.stream.function.Predicate;
import com.drabenex.crackme.chat.model.ChatMessage;

final class PendingItemFilter implements Predicate {
    private static final PendingItemFilter instance = new PendingItemFilter();

    private PendingItemFilter() {
    }

    public static Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object t) {
        return ((ChatItem) t).isSent() && ((ChatMessage) t).isFromCurrentUser();
    }
}
