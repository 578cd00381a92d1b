package com.drabenex.crackme.chat.presenter;

import com.c.a.a.d_2;
import com.drabenex.crackme.conversations.model.Conversation;

/**
 * Each received object must be a Conversation. It is forwarded to removeConversation, and other
 * types throw ClassCastException.
 */
final class ConversationRemoveConsumer implements d_2 {

    private final ChatPresenter presenter;

    private ConversationRemoveConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static d_2 create(ChatPresenter presenter) {
        return new ConversationRemoveConsumer(presenter);
    }

    @Override
    public void accept(Object value) {
        presenter.removeConversation((Conversation) value);
    }

}
