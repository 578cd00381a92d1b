package com.drabenex.crackme.core.sync2;

import com.drabenex.crackme.core.conversation.ConversationEvent;

import io.b.d.i_2;

/**
 * Stateless, so one shared instance serves every caller; true only for completed events.
 */
final class ItemCompletedFilter implements i_2 {

    private static final ItemCompletedFilter INSTANCE = new ItemCompletedFilter();

    private ItemCompletedFilter() {
    }

    public static i_2 instance() {
        return INSTANCE;
    }

    @Override
    public boolean a(final Object object) {
        return ((ConversationEvent) object).isCompleted();
    }
}
