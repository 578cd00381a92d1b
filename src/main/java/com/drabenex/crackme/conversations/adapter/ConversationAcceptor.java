package com.drabenex.crackme.conversations.adapter;

import com.drabenex.crackme.conversations.model.Conversation;
import com.drabenex.crackme.core.contact.Contact;

/**
 * Applies the stored contact's status to every conversation passed in, through the adapter that
 * created it.
 */
final class ConversationAcceptor implements com.annimon.stream.function.Consumer {

    private final ConversationsAdapter adapter;
    private final Contact contact;

    private ConversationAcceptor(ConversationsAdapter adapter, Contact contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    public static com.annimon.stream.function.Consumer create(ConversationsAdapter adapter, Contact contact) {
        return new ConversationAcceptor(adapter, contact);
    }

    @Override
    public void accept(Object conversation) {
        adapter.updateContact(contact, (Conversation) conversation);
    }
}
