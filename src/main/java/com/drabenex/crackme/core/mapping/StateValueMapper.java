package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationEvent;

final class StateValueMapper implements io.b.d.g_2 {

    private static final StateValueMapper INSTANCE = new StateValueMapper();

    private StateValueMapper() {
    }

    public static io.b.d.g_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object conversationEvent) {
        return ((ConversationEvent) conversationEvent).getConversationsSubject();
    }
}
