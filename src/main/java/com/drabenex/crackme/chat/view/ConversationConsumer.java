/*
 * Adapts a stream Consumer to ChatPresenter.setConversation. Each accepted object is cast to
 * Conversation and handed to the presenter fixed at creation, so a new instance is built for each
 * presenter.
 */
package com.drabenex.crackme.chat.view;

import com.drabenex.crackme.chat.presenter.ChatPresenter;
import com.drabenex.crackme.conversations.model.Conversation;

final class ConversationConsumer implements com.annimon.stream.function.Consumer {
    private final ChatPresenter presenter;

    private ConversationConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.annimon.stream.function.Consumer create(ChatPresenter presenter) {
        return new ConversationConsumer(presenter);
    }

    @Override
    public void accept(Object o) {
        presenter.setConversation((Conversation) o);
    }
}
