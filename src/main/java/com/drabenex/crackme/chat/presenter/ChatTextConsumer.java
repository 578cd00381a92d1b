package com.drabenex.crackme.chat.presenter;

import io.b.d.f_2;

final class ChatTextConsumer implements f_2 {

    private final MessagesPresenter presenter;

    private ChatTextConsumer(MessagesPresenter presenter) {
        this.presenter = presenter;
    }

    public static f_2 create(MessagesPresenter presenter) {
        return new ChatTextConsumer(presenter);
    }

    @Override
    public void a(Object textMessage) {
        // Every emitted text triggers a search on the presenter; null passes the cast unchanged.
        presenter.search((String) textMessage);
    }
}
