/*
 * Stream-library BiConsumer that passes a phone-number string and a template ChatMessage to
 * ChatView.showNamedMessage.
 */
package com.drabenex.crackme.chat.presenter;

import com.annimon.stream.function.BiConsumer;
import com.drabenex.crackme.chat.model.ChatMessage;
import com.drabenex.crackme.chat.view.ChatView;

final class ChatNamedMessageConsumer implements BiConsumer {

    private final ChatView view;

    private ChatNamedMessageConsumer(ChatView view) {
        this.view = view;
    }

    public static BiConsumer create(ChatView view) {
        return new ChatNamedMessageConsumer(view);
    }

    @Override
    public void accept(Object phoneNumber, Object templateMsg) {
        // Argument order matters here. The first argument must be a String and the second a
        // ChatMessage, otherwise a cast throws ClassCastException.
        view.showNamedMessage((String) phoneNumber, (ChatMessage) templateMsg);
    }
}
