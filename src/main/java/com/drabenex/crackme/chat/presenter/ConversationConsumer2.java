/*
 * Stream-library Consumer that passes each Conversation element to
 * ChatPresenter.launchMessageActivity.
 */
package com.drabenex.crackme.chat.presenter;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.conversations.model.Conversation;

final class ConversationConsumer2 implements Consumer {

    private final ChatPresenter presenter;

    private ConversationConsumer2(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(ChatPresenter presenter) {
        return new ConversationConsumer2(presenter);
    }

    @Override
    public void accept(Object conversation) {
        // The conversation comes from the stream at call time. ConversationRunnable2 instead
        // captures one up front and calls startMessageActivity.
        presenter.launchMessageActivity((Conversation) conversation);
    }
}
