package com.drabenex.crackme.chat.presenter;

import com.c.a.a.d_2;
import com.drabenex.crackme.conversations.model.Conversation;

/**
 * Forwards each received Conversation to loadConversation. Other types throw ClassCastException.
 */
final class ConversationLoadConsumer implements d_2 {

    private final ChatPresenter presenter;

    private ConversationLoadConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static d_2 create(ChatPresenter presenter) {
        return new ConversationLoadConsumer(presenter);
    }

    @Override
    public void accept(Object t) {
        presenter.loadConversation((Conversation) t);
    }

}
