package com.drabenex.crackme.conversations.adapter;

import com.drabenex.crackme.conversations.model.Conversation;
import com.drabenex.crackme.core.contact.Contact;

/**
 * Filter that keeps conversations belonging to the given contact, as decided by
 * ConversationsAdapter.matchesContact.
 */
final class ContactFilter implements com.annimon.stream.function.Predicate {
    private final Contact contact;

    private ContactFilter(Contact contact) {
        this.contact = contact;
    }

    public static com.annimon.stream.function.Predicate create(Contact contact) {
        return new ContactFilter(contact);
    }

    @Override
    public boolean test(Object conversation) {
        return ConversationsAdapter.matchesContact(contact, (Conversation) conversation);
    }
}
