package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.chat.model.ChatMessage;
import com.drabenex.crackme.chat.adapter.ChatItem;
import com.drabenex.crackme.chat.view.ChatView;
import io.b.d.f_2;

final class ChatDisplayConsumer implements f_2 {

    private final ChatView view;

    private ChatDisplayConsumer(ChatView view) {
        this.view = view;
    }

    public static f_2 create(ChatView view) {
        return new ChatDisplayConsumer(view);
    }

    @Override
    public void a(Object value) {
        // The value must be a ChatMessage that is also a ChatItem; failing either cast throws
        // ClassCastException.
        view.displayItem((ChatItem) (ChatMessage) value);
    }
}
