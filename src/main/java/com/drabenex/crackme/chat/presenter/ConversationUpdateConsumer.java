/*
 * Casts each received value to Conversation and hands it to the presenter's updateConversation;
 * any other type throws ClassCastException.
 */
package com.drabenex.crackme.chat.presenter;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.conversations.model.Conversation;

final class ConversationUpdateConsumer implements Consumer {

    private final ChatPresenter presenter;

    private ConversationUpdateConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(ChatPresenter presenter) {
        return new ConversationUpdateConsumer(presenter);
    }

    @Override
    public void accept(Object conversation) {
        presenter.updateConversation((Conversation) conversation);
    }

}
