/*
 * Keeps one string from creation time and calls onConversationString with that string and each
 * received Conversation, so every conversation is paired with the same string.
 */
package com.drabenex.crackme.chat.presenter;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.conversations.model.Conversation;

final class ConversationStringConsumer implements Consumer {

    private final ChatPresenter presenter;
    private final String s;

    private ConversationStringConsumer(ChatPresenter presenter, String s) {
        this.presenter = presenter;
        this.s = s;
    }

    public static Consumer create(ChatPresenter presenter, String s) {
        return new ConversationStringConsumer(presenter, s);
    }

    @Override
    public void accept(Object o) {
        presenter.onConversationString(s, (Conversation) o);
    }

}
