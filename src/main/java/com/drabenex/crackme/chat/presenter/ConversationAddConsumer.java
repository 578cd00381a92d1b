package com.drabenex.crackme.chat.presenter;

import com.c.a.a.d_2;
import com.drabenex.crackme.conversations.model.Conversation;

/**
 * Hands each received Conversation to addConversation. Other types throw ClassCastException.
 */
final class ConversationAddConsumer implements d_2 {

    private final ChatPresenter presenter;

    private ConversationAddConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static d_2 create(ChatPresenter presenter) {
        return new ConversationAddConsumer(presenter);
    }

    @Override
    public void accept(Object o) {
        presenter.addConversation((Conversation) o);
    }

}
