package com.drabenex.crackme.chat.presenter;

import com.c.a.a.a_2;
import com.drabenex.crackme.chat.view.ChatView;

final class ChatTextBiConsumer implements a_2 {

    private final ChatView view;

    private ChatTextBiConsumer(ChatView view) {
        this.view = view;
    }

    public static a_2 create(ChatView view) {
        return new ChatTextBiConsumer(view);
    }

    @Override
    public void a(Object phoneNumber, Object text) {
        // Both arguments are cast to String; the phone number comes first, the text second.
        view.showText((String) phoneNumber, (String) text);
    }
}
