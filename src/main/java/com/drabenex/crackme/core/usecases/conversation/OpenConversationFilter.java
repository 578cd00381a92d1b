package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.message.MessageEvent;

/**
 * Stateless shared test; true only for events whose isAckReceived reports true.
 */
final class OpenConversationFilter implements io.b.d.i_2 {

    private static final OpenConversationFilter INSTANCE = new OpenConversationFilter();

    private OpenConversationFilter() {
    }

    public static io.b.d.i_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object value) {
        return ((MessageEvent)value).isAckReceived();
    }
}
