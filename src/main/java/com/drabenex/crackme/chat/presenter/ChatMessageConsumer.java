package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.chat.model.ChatMessage;
import io.b.d.f_2;

final class ChatMessageConsumer implements f_2 {

    private final ChatPresenter presenter;

    private ChatMessageConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static f_2 create(ChatPresenter presenter) {
        return new ChatMessageConsumer(presenter);
    }

    @Override
    public void a(Object value) {
        // Each emitted value is added as a preview; a value that is not a ChatMessage throws
        // ClassCastException.
        presenter.addPreviewMessage((ChatMessage) value);
    }
}
