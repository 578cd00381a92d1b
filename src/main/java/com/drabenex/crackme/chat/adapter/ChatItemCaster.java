package com.drabenex.crackme.chat.adapter;

import com.c.a.a.e_2;
import com.drabenex.crackme.chat.model.ChatMessage;

/**
 * Narrows each item to ChatMessage; any other item raises ClassCastException here.
 */
final class ChatItemCaster implements e_2 {
    private static final ChatItemCaster instance = new ChatItemCaster();

    private ChatItemCaster() {
    }

    public static e_2 getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        return (ChatMessage) input;
    }
}
