package com.drabenex.crackme.chat.presenter;

import com.c.a.a.d_2;
import com.drabenex.crackme.chat.model.UnreadSeparator;

final class ChatEventConsumer3 implements d_2 {

    private final MessagesPresenter presenter;

    private ChatEventConsumer3(MessagesPresenter presenter) {
        this.presenter = presenter;
    }

    public static d_2 create(MessagesPresenter presenter) {
        return new ChatEventConsumer3(presenter);
    }

    @Override
    public void accept(Object event) {
        // Only UnreadSeparator events are accepted; any other type fails here with a
        // ClassCastException before the presenter sees it.
        UnreadSeparator unreadEvent = (UnreadSeparator) event;
        presenter.handleMessage(unreadEvent);
    }
}
