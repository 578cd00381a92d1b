package com.drabenex.crackme.chat.presenter;

import com.c.a.a.d_2;
import com.drabenex.crackme.conversations.model.Conversation;

/**
 * Each received object must be a Conversation. It is forwarded to updateConversation, and other
 * types throw ClassCastException.
 */
final class ConversationUpdateConsumer implements d_2 {

    private final ChatPresenter presenter;

    private ConversationUpdateConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static d_2 create(ChatPresenter presenter) {
        return new ConversationUpdateConsumer(presenter);
    }

    @Override
    public void accept(Object conversation) {
        presenter.updateConversation((Conversation) conversation);
    }

}
