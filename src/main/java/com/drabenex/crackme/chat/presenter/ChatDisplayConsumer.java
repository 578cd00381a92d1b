/*
 * Forwards each value emitted by an RxJava stream to the view for display, holding only the
 * ChatView it was created with.
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.chat.model.ChatMessage;
import com.drabenex.crackme.chat.adapter.ChatItem;
import com.drabenex.crackme.chat.view.ChatView;
import io.reactivex.functions.Consumer;

final class ChatDisplayConsumer implements Consumer {

    private final ChatView view;

    private ChatDisplayConsumer(ChatView view) {
        this.view = view;
    }

    public static Consumer create(ChatView view) {
        return new ChatDisplayConsumer(view);
    }

    @Override
    public void accept(Object value) {
        // The value is cast to ChatMessage and then to ChatItem, so it must be both. Any other
        // value throws ClassCastException.
        view.displayItem((ChatItem) (ChatMessage) value);
    }
}
