package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.conversations.model.Conversation;

/**
 * Casts each value to Conversation and passes it on through accept(); nothing is cached between calls.
 */
final class ConversationEventConsumer2 implements io.reactivex.functions.Consumer {

    private final ChatPresenter presenter;

    private ConversationEventConsumer2(final ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static io.reactivex.functions.Consumer of(final ChatPresenter presenter) {
        return new ConversationEventConsumer2(presenter);
    }

    @Override
    public void accept(final Object conversation) {
        ChatPresenter.access$13200(presenter, (Conversation) conversation);
    }
}
