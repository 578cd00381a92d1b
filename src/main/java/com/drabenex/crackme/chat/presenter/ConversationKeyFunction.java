package com.drabenex.crackme.chat.presenter;

import com.c.a.a.e_2;
import com.drabenex.crackme.conversations.model.Conversation;

/**
 * Returns getId, the same value that ConversationIdFunction gives for the same conversation.
 */
final class ConversationKeyFunction implements e_2 {

    private static final ConversationKeyFunction INSTANCE = new ConversationKeyFunction();

    private ConversationKeyFunction() {

    }

    public static e_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return ((Conversation) value).getId();
    }

}
