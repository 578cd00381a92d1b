package com.drabenex.crackme.chat.presenter;

import com.c.a.a.a_2;
import com.drabenex.crackme.chat.model.ChatMessage;
import com.drabenex.crackme.chat.view.ChatView;

final class ChatNamedMessageConsumer implements a_2 {

    private final ChatView view;

    private ChatNamedMessageConsumer(ChatView view) {
        this.view = view;
    }

    public static a_2 create(ChatView view) {
        return new ChatNamedMessageConsumer(view);
    }

    @Override
    public void a(Object phoneNumber, Object templateMsg) {
        // Argument order matters: the first value must be the phone number String, the second the
        // ChatMessage.
        view.showNamedMessage((String) phoneNumber, (ChatMessage) templateMsg);
    }
}
