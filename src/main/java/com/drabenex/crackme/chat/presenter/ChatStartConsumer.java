package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.core.conversation.ConversationEvent;
import io.b.d.f_2;

final class ChatStartConsumer implements f_2 {
    private final ChatPresenter presenter;

    private ChatStartConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static f_2 create(ChatPresenter presenter) {
        return new ChatStartConsumer(presenter);
    }

    @Override
    public void a(Object value) {
        // Values must be ConversationEvent instances; this consumer forwards every one to
        // onChatStart without filtering.
        presenter.onChatStart((ConversationEvent) value);
    }
}
