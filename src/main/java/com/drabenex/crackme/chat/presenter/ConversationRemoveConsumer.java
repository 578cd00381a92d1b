/*
 * Casts each received value to Conversation and hands it to the presenter's removeConversation;
 * any other type throws ClassCastException.
 */
package com.drabenex.crackme.chat.presenter;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.conversations.model.Conversation;

final class ConversationRemoveConsumer implements Consumer {

    private final ChatPresenter presenter;

    private ConversationRemoveConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(ChatPresenter presenter) {
        return new ConversationRemoveConsumer(presenter);
    }

    @Override
    public void accept(Object value) {
        presenter.removeConversation((Conversation) value);
    }

}
