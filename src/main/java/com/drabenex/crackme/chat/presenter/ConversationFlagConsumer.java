/*
 * Holds one Conversation and receives Boolean values from a stream, passing each value together
 * with that Conversation to the presenter.
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.conversations.model.Conversation;

final class ConversationFlagConsumer implements com.annimon.stream.function.Consumer {

    private final ChatPresenter presenter;
    /**
     * Fixed at creation, so every accepted Boolean applies to this same Conversation.
     */
    private final Conversation conversation;

    private ConversationFlagConsumer(final ChatPresenter presenter, final Conversation conversation) {
        this.presenter = presenter;
        this.conversation = conversation;
    }

    public static com.annimon.stream.function.Consumer of(final ChatPresenter presenter, final Conversation conversation) {
        return new ConversationFlagConsumer(presenter, conversation);
    }

    @Override
    public void accept(final Object mute) {
        // The value is cast to Boolean but not unboxed here, so null reaches the presenter as
        // null.
        ChatPresenter.access$10900(presenter, conversation, (Boolean) mute);
    }
}
