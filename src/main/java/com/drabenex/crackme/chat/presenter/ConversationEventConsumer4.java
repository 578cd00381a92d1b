/*
 * Stream-library Consumer that passes each element, cast to Contact, to
 * ChatPresenter.handleContact.
 */
package com.drabenex.crackme.chat.presenter;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.core.contact.Contact;

final class ConversationEventConsumer4 implements Consumer {

    private final ChatPresenter presenter;

    private ConversationEventConsumer4(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(ChatPresenter presenter) {
        return new ConversationEventConsumer4(presenter);
    }

    @Override
    public void accept(Object event) {
        // An element that is not a Contact throws ClassCastException here, before handleContact
        // runs.
        Contact contact = (Contact) event;
        presenter.handleContact(contact);
    }
}
