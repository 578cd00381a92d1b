/*
 * RxJava Consumer that hands each ConversationEvent to ChatPresenter.onChatStop. It is the
 * counterpart of ChatStartConsumer.
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.core.conversation.ConversationEvent;
import io.reactivex.functions.Consumer;

final class ChatStopConsumer implements Consumer {

    private final ChatPresenter presenter;

    private ChatStopConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(ChatPresenter presenter) {
        return new ChatStopConsumer(presenter);
    }

    @Override
    public void accept(Object event) {
        // Any value that is not a ConversationEvent throws ClassCastException here.
        presenter.onChatStop((ConversationEvent) event);
    }
}
