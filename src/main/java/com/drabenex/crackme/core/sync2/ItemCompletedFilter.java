/*
 * Shared Rx filter that passes only ConversationEvents reporting isCompleted; it holds no state,
 * so one instance can serve every stream.
 */
package com.drabenex.crackme.core.sync2;

import com.drabenex.crackme.core.conversation.ConversationEvent;

import io.reactivex.functions.Predicate;

final class ItemCompletedFilter implements Predicate {

    private static final ItemCompletedFilter INSTANCE = new ItemCompletedFilter();

    private ItemCompletedFilter() {
    }

    public static Predicate instance() {
        return INSTANCE;
    }

    @Override
    public boolean test(final Object object) throws Exception {
        return ((ConversationEvent) object).isCompleted();
    }
}
