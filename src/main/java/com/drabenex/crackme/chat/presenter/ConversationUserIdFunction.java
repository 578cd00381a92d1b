package com.drabenex.crackme.chat.presenter;

import com.c.a.a.e_2;
import com.drabenex.crackme.conversations.model.Conversation;

/**
 * A stateless shared instance that delegates to ChatPresenter.conversationUserId for each
 * Conversation.
 */
final class ConversationUserIdFunction implements e_2 {

    private static final ConversationUserIdFunction INSTANCE = new ConversationUserIdFunction();

    private ConversationUserIdFunction() {

    }

    public static e_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return ChatPresenter.conversationUserId((Conversation) value);
    }

}
