/*
 * Forwards each Conversation from a stream to the presenter through access$11300, making one call
 * for each accepted value.
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.conversations.model.Conversation;

final class ConversationStatusConsumer implements com.annimon.stream.function.Consumer {

    private final ChatPresenter presenter;

    private ConversationStatusConsumer(final ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.annimon.stream.function.Consumer of(final ChatPresenter presenter) {
        return new ConversationStatusConsumer(presenter);
    }

    @Override
    public void accept(final Object conversation) {
        // A null element passes the cast and reaches the presenter as null.
        ChatPresenter.access$11300(presenter, (Conversation) conversation);
    }
}
