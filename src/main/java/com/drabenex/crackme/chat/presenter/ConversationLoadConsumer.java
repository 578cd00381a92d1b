/*
 * Casts each received value to Conversation and hands it to the presenter's loadConversation; any
 * other type throws ClassCastException.
 */
package com.drabenex.crackme.chat.presenter;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.conversations.model.Conversation;

final class ConversationLoadConsumer implements Consumer {

    private final ChatPresenter presenter;

    private ConversationLoadConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(ChatPresenter presenter) {
        return new ConversationLoadConsumer(presenter);
    }

    @Override
    public void accept(Object t) {
        presenter.loadConversation((Conversation) t);
    }

}
