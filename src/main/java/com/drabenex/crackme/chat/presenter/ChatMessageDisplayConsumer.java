/*
 * RxJava Consumer that shows each emitted message in the ChatView. Its body matches
 * ChatDisplayConsumer and passes the message to displayItem.
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.chat.adapter.ChatItem;
import com.drabenex.crackme.chat.model.ChatMessage;
import com.drabenex.crackme.chat.view.ChatView;
import io.reactivex.functions.Consumer;

final class ChatMessageDisplayConsumer implements Consumer {

    private final ChatView view;

    private ChatMessageDisplayConsumer(ChatView view) {
        this.view = view;
    }

    public static Consumer create(ChatView view) {
        return new ChatMessageDisplayConsumer(view);
    }

    @Override
    public void accept(Object message) {
        // Both casts must succeed, so the emitted object has to be a ChatMessage that is also a
        // ChatItem.
        view.displayItem((ChatItem) (ChatMessage) message);
    }
}
