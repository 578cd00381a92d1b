package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.Conversation;

final class UserIdMapper implements io.b.d.g_2 {

    private static final UserIdMapper INSTANCE = new UserIdMapper();

    private UserIdMapper() {
    }

    public static io.b.d.g_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object conversationObject) {
        return ((Conversation) conversationObject).getUnreadCount();
    }
}
