package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.message.MessageEvent;

/**
 * Stateless shared mapping from a MessageEvent to its getConversationId value.
 */
final class ConversationIdMapper implements io.b.d.g_2 {

    private static final ConversationIdMapper INSTANCE = new ConversationIdMapper();

    private ConversationIdMapper() {
    }

    public static io.b.d.g_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return ((MessageEvent)value).getConversationId();

    }
}
