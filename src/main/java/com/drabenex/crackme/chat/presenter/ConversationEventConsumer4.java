package com.drabenex.crackme.chat.presenter;

import com.c.a.a.d_2;
import com.drabenex.crackme.core.contact.Contact;

final class ConversationEventConsumer4 implements d_2 {

    private final ChatPresenter presenter;

    private ConversationEventConsumer4(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static d_2 create(ChatPresenter presenter) {
        return new ConversationEventConsumer4(presenter);
    }

    @Override
    public void accept(Object event) {
        // The event must be a Contact; any other type throws ClassCastException and handleContact
        // is never reached.
        Contact contact = (Contact) event;
        presenter.handleContact(contact);
    }
}
