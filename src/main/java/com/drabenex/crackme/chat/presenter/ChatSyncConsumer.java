package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.core.contact.Contact;
import io.b.d.f_2;

final class ChatSyncConsumer implements f_2 {

    private final ChatPresenter presenter;

    private ChatSyncConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static f_2 create(ChatPresenter presenter) {
        return new ChatSyncConsumer(presenter);
    }

    @Override
    public void a(Object newContact) {
        // Each emitted Contact is passed on as a new event, with no deduplication here.
        presenter.onNewEvent((Contact) newContact);
    }

}
