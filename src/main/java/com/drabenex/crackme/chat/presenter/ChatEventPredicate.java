package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.core.message.Message2;
import io.b.d.i_2;

final class ChatEventPredicate implements i_2 {

    private final MessagesPresenter presenter;

    private ChatEventPredicate(MessagesPresenter presenter) {
        this.presenter = presenter;
    }

    public static i_2 create(MessagesPresenter presenter) {
        return new ChatEventPredicate(presenter);
    }

    @Override
    public boolean a(Object message) throws Exception {
        return presenter.filterMessages((Message2) message);
    }
}
