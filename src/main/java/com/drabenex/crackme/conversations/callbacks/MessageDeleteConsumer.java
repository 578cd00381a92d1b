/*
 * RxJava Consumer of Contact that forwards each emitted contact to owner.onContactUpdated. It
 * holds only the presenter, and any exception from that call propagates out of accept.
 */
package com.drabenex.crackme.conversations.callbacks;

import com.drabenex.crackme.core.contact.Contact;

import io.reactivex.functions.Consumer;

final class MessageDeleteConsumer implements Consumer<Contact>{

    private final ConversationsPresenter owner;

    private MessageDeleteConsumer(ConversationsPresenter conversationsPresenter) {
        owner = conversationsPresenter;
    }

    public static Consumer<Contact> create(ConversationsPresenter conversationsPresenter) {
        return new MessageDeleteConsumer(conversationsPresenter);
    }

    @Override
    public void accept(Contact contact) throws Exception {
        owner.onContactUpdated(contact);
    }
}
