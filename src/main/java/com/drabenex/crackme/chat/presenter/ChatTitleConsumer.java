package com.drabenex.crackme.chat.presenter;

import io.b.d.f_2;

final class ChatTitleConsumer implements f_2 {

    private final ChatPresenter presenter;

    private ChatTitleConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static f_2 create(ChatPresenter presenter) {
        return new ChatTitleConsumer(presenter);
    }

    @Override
    public void a(Object title) {
        // The title must be a String; a null value passes the cast unchanged.
        presenter.setTitle((String) title);
    }
}
