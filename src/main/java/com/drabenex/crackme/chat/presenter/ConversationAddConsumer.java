/*
 * Casts each received value to Conversation and hands it to the presenter's addConversation; any
 * other type throws ClassCastException.
 */
package com.drabenex.crackme.chat.presenter;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.conversations.model.Conversation;

final class ConversationAddConsumer implements Consumer {

    private final ChatPresenter presenter;

    private ConversationAddConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(ChatPresenter presenter) {
        return new ConversationAddConsumer(presenter);
    }

    @Override
    public void accept(Object o) {
        presenter.addConversation((Conversation) o);
    }

}
