/*
 * Stream-library BiConsumer that passes a phone-number string and a text string to
 * ChatView.showText.
 */
package com.drabenex.crackme.chat.presenter;

import com.annimon.stream.function.BiConsumer;
import com.drabenex.crackme.chat.view.ChatView;

final class ChatTextBiConsumer implements BiConsumer {

    private final ChatView view;

    private ChatTextBiConsumer(ChatView view) {
        this.view = view;
    }

    public static BiConsumer create(ChatView view) {
        return new ChatTextBiConsumer(view);
    }

    @Override
    public void accept(Object phoneNumber, Object text) {
        // Both arguments must be Strings. The first is used as the phone number and the second as
        // the text.
        view.showText((String) phoneNumber, (String) text);
    }
}
