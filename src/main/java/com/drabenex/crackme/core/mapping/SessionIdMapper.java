package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationEvent;

final class SessionIdMapper implements io.b.d.g_2 {

    private static final SessionIdMapper INSTANCE = new SessionIdMapper();

    private SessionIdMapper() {
    }

    public static io.b.d.g_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object conversationObject) {
        return ((ConversationEvent) conversationObject).getConversationsSubject();
    }
}
