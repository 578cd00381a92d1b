package com.drabenex.crackme.chat.view;

import com.drabenex.crackme.conversations.model.Conversation;

/**
 * Maps a Conversation to its id. A non-Conversation throws ClassCastException.
 */
final class ConversationIdFunction implements com.c.a.a.e_2 {
    private static final ConversationIdFunction INSTANCE = new ConversationIdFunction();

    private ConversationIdFunction() {
    }

    public static com.c.a.a.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return ((Conversation)o).getId();
    }
}
