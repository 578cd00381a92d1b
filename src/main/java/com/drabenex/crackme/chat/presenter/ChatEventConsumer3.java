/*
 * Stream-library Consumer that passes each element, cast to UnreadSeparator, to
 * MessagesPresenter.handleMessage.
 */
package com.drabenex.crackme.chat.presenter;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.chat.model.UnreadSeparator;

final class ChatEventConsumer3 implements Consumer {

    private final MessagesPresenter presenter;

    private ChatEventConsumer3(MessagesPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(MessagesPresenter presenter) {
        return new ChatEventConsumer3(presenter);
    }

    @Override
    public void accept(Object event) {
        // An element that is not an UnreadSeparator throws ClassCastException here, before the
        // presenter is reached.
        UnreadSeparator unreadEvent = (UnreadSeparator) event;
        presenter.handleMessage(unreadEvent);
    }
}
