package com.drabenex.crackme.chat.presenter;

import com.c.a.a.d_2;
import com.drabenex.crackme.core.media3.MessageMedia;

/**
 * Forwards each received MessageMedia to onChatEvent. Other types throw ClassCastException.
 */
final class ChatEventConsumer implements d_2 {

    private final ChatPresenter presenter;

    private ChatEventConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static d_2 create(ChatPresenter presenter) {
        return new ChatEventConsumer(presenter);
    }

    @Override
    public void accept(Object o) {
        presenter.onChatEvent((MessageMedia) o);
    }

}
