package com.drabenex.crackme.chat.adapter;

import com.c.a.a.e_2;
import com.drabenex.crackme.chat.model.ChatMessage;

/**
 * Narrows each item to ChatMessage; a non-message item raises ClassCastException at this step.
 */
final class ChatMessageCaster implements e_2 {

    private static final ChatMessageCaster instance = new ChatMessageCaster();

    private ChatMessageCaster() {
    }

    public static e_2 getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        return (ChatMessage) input;
    }

}
