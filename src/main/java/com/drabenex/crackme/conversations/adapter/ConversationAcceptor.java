package com.drabenex.crackme.conversations.adapter;

import com.drabenex.crackme.conversations.model.Conversation;
import com.drabenex.crackme.core.contact.Contact;

/**
 * Applies the stored contact's status to every conversation passed in, through the adapter that
 * created it.
 */
final class ConversationAcceptor implements com.c.a.a.d_2 {

    private final ConversationsAdapter adapter;
    private final Contact contact;

    private ConversationAcceptor(ConversationsAdapter adapter, Contact contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    public static com.c.a.a.d_2 create(ConversationsAdapter adapter, Contact contact) {
        return new ConversationAcceptor(adapter, contact);
    }

    @Override
    public void accept(Object conversation) {
        adapter.applyStatus(contact, (Conversation) conversation);
    }
}
