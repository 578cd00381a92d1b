package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.chat.view.ChatView;
import io.b.d.f_2;

final class ChatTextDisplayConsumer implements f_2 {

    private final ChatView view;

    private ChatTextDisplayConsumer(ChatView view) {
        this.view = view;
    }

    public static f_2 create(ChatView view) {
        return new ChatTextDisplayConsumer(view);
    }

    @Override
    public void a(Object value) {
        // Displays each value as text; non-String values throw ClassCastException before reaching
        // the view.
        view.displayText((String) value);
    }
}
