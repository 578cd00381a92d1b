package com.drabenex.crackme.chat.view;

import com.drabenex.crackme.conversations.model.Conversation;

/**
 * Maps a Conversation to its id, the same mapping as ConversationIdFunction.
 */
final class ConversationKeyFunction implements com.c.a.a.e_2 {
    private static final ConversationKeyFunction INSTANCE = new ConversationKeyFunction();

    private ConversationKeyFunction() {
    }

    public static com.c.a.a.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return ((Conversation) o).getId();
    }
}
