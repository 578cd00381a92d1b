package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.core.conversation.ConversationEvent;
import io.b.d.f_2;

final class ChatStopConsumer implements f_2 {

    private final ChatPresenter presenter;

    private ChatStopConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static f_2 create(ChatPresenter presenter) {
        return new ChatStopConsumer(presenter);
    }

    @Override
    public void a(Object event) {
        // Mirrors the start consumer: every ConversationEvent goes to onChatStop, with no check of
        // its content.
        presenter.onChatStop((ConversationEvent) event);
    }
}
