package com.drabenex.crackme.conversations.callbacks;

import com.drabenex.crackme.core.contact.Contact;

import io.b.d.f_2;

/**
 * Passes each contact to onMessageDelete. It arrives unchanged from subscribeToDeletions, which
 * applies no mapping or filter.
 */
final class MessageDeleteConsumer implements f_2<Contact>{

    private final ConversationsPresenter owner;

    private MessageDeleteConsumer(ConversationsPresenter conversationsPresenter) {
        owner = conversationsPresenter;
    }

    public static f_2<Contact> create(ConversationsPresenter conversationsPresenter) {
        return new MessageDeleteConsumer(conversationsPresenter);
    }

    @Override
    public void a(Contact contact) throws Exception {
        owner.onMessageDelete(contact);
    }
}
