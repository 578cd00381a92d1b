/*
 * Feeds each Conversation from a stream into the handleConversation method of the presenter
 * supplied to of().
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.conversations.model.Conversation;

final class ConversationConsumer implements com.annimon.stream.function.Consumer {

    private final ChatPresenter presenter;

    private ConversationConsumer(final ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.annimon.stream.function.Consumer of(final ChatPresenter presenter) {
        return new ConversationConsumer(presenter);
    }

    @Override
    public void accept(final Object value) {
        // Calls handleConversation directly on the stored presenter, so that method must stay
        // accessible from this package.
        presenter.handleConversation((Conversation) value);
    }
}
