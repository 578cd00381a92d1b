package com.drabenex.crackme.chat.presenter;

import io.b.d.f_2;
import java.util.List;

final class ConversationListConsumer2 implements f_2 {

    private final ChatPresenter presenter;

    private ConversationListConsumer2(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static f_2 create(ChatPresenter presenter) {
        return new ConversationListConsumer2(presenter);
    }

    @Override
    public void a(Object value) {
        // Raw List cast: the element types are not checked by this cast.
        presenter.setConversations((List) value);
    }
}
