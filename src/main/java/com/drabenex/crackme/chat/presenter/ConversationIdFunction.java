package com.drabenex.crackme.chat.presenter;

import com.c.a.a.e_2;
import com.drabenex.crackme.conversations.model.Conversation;

/**
 * A stateless shared instance that maps a Conversation to its getId value.
 */
final class ConversationIdFunction implements e_2 {

    private static final ConversationIdFunction INSTANCE = new ConversationIdFunction();

    private ConversationIdFunction() {

    }

    public static e_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return ((Conversation) value).getId();
    }

}
