/*
 * RxJava Consumer that passes each emitted Contact to ChatPresenter.onNewEvent, holding only the
 * presenter.
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.core.contact.Contact;
import io.reactivex.functions.Consumer;

final class ChatSyncConsumer implements Consumer {

    private final ChatPresenter presenter;

    private ChatSyncConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(ChatPresenter presenter) {
        return new ChatSyncConsumer(presenter);
    }

    @Override
    public void accept(Object newContact) {
        // The emitted value must be a Contact, or the cast throws before onNewEvent runs.
        presenter.onNewEvent((Contact) newContact);
    }

}
