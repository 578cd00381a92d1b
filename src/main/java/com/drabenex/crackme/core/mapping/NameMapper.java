package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationEvent;

final class NameMapper implements io.b.d.g_2 {

    private static final NameMapper INSTANCE = new NameMapper();

    private NameMapper() {
    }

    public static io.b.d.g_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object event) {
        return ((ConversationEvent) event).getConversationId();
    }
}
