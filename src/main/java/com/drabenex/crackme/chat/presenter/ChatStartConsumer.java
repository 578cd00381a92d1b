/*
 * RxJava Consumer that hands each ConversationEvent to ChatPresenter.onChatStart. ChatStopConsumer
 * takes the same event type and calls onChatStop.
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.core.conversation.ConversationEvent;
import io.reactivex.functions.Consumer;

final class ChatStartConsumer implements Consumer {
    private final ChatPresenter presenter;

    private ChatStartConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(ChatPresenter presenter) {
        return new ChatStartConsumer(presenter);
    }

    @Override
    public void accept(Object value) {
        // A value that is not a ConversationEvent fails the cast before the presenter is reached.
        presenter.onChatStart((ConversationEvent) value);
    }
}
