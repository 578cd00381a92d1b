package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.message.MessageEvent;

/**
 * Stateless, so one shared instance serves every caller. It tests isMessageRemoved; a
 * non-MessageEvent value throws ClassCastException.
 */
final class ActiveConversationFilter implements io.b.d.i_2 {

    private static final ActiveConversationFilter INSTANCE = new ActiveConversationFilter();

    private ActiveConversationFilter() {
    }

    public static io.b.d.i_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object value) {
        return ((MessageEvent)value).isMessageRemoved();
    }
}
