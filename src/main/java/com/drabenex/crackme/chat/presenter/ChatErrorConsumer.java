package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.conversations.model.Conversation;
import io.b.d.f_2;

/**
 * Each received value must be a Conversation. It is passed to handleError, and other types throw
 * ClassCastException.
 */
final class ChatErrorConsumer implements f_2 {

    private final ChatPresenter presenter;

    private ChatErrorConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static f_2 create(ChatPresenter presenter) {
        return new ChatErrorConsumer(presenter);
    }

    @Override
    public void a(Object value) {
        presenter.handleError((Conversation) value);
    }

}
