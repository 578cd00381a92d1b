package com.drabenex.crackme.chat.presenter;

import com.c.a.a.d_2;
import com.drabenex.crackme.chat.options.ChatMenu;

/**
 * Forwards each received ChatMenu to onMessageEvent. Other types throw ClassCastException.
 */
final class MessageEventConsumer implements d_2 {

    private final ChatPresenter presenter;

    private MessageEventConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static d_2 create(ChatPresenter presenter) {
        return new MessageEventConsumer(presenter);
    }

    @Override
    public void accept(Object o) {
        presenter.onMessageEvent((ChatMenu) o);
    }

}
