/*
 * Passes each Conversation from a Lightweight-Stream-API stream to the presenter through the
 * static call access$13100.
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.conversations.model.Conversation;

final class ConversationSelectionConsumer implements com.annimon.stream.function.Consumer {

    private final ChatPresenter presenter;

    private ConversationSelectionConsumer(final ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.annimon.stream.function.Consumer of(final ChatPresenter presenter) {
        return new ConversationSelectionConsumer(presenter);
    }

    @Override
    public void accept(final Object conversation) {
        // The stored presenter is passed as the first argument, because the target is static and
        // does not run on an instance.
        ChatPresenter.access$13100(presenter, (Conversation) conversation);
    }
}
