package com.drabenex.crackme.chat.presenter;

import com.c.a.a.d_2;
import com.drabenex.crackme.core.media3.MessageMedia;
import com.drabenex.crackme.menu.ConversationMenu;

/**
 * Pairs the event fixed at creation with each ConversationMenu received later. The event is passed
 * first. Other types throw ClassCastException.
 */
final class ChatEventWithResultConsumer implements d_2 {

    private final ChatPresenter presenter;
    private final MessageMedia event;

    private ChatEventWithResultConsumer(ChatPresenter presenter, MessageMedia event) {
        this.presenter = presenter;
        this.event = event;
    }

    public static d_2 create(ChatPresenter presenter, MessageMedia event) {
        return new ChatEventWithResultConsumer(presenter, event);
    }

    @Override
    public void accept(Object t) {
        presenter.onChatEventWithResult(event, (ConversationMenu) t);
    }

}
