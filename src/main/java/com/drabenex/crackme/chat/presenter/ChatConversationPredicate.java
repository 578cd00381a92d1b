/*
 * Wraps a contact as a Stream-library Predicate, so that a stream of conversations keeps only
 * those that ChatPresenter.isConversationOf accepts for that contact.
 */
package com.drabenex.crackme.chat.presenter;

import com.annimon.stream.function.Predicate;
import com.drabenex.crackme.conversations.model.Conversation;
import com.drabenex.crackme.core.contact.Contact;

final class ChatConversationPredicate implements Predicate {

    private final Contact contact;

    private ChatConversationPredicate(Contact contact) {
        this.contact = contact;
    }

    public static Predicate create(Contact contact) {
        return new ChatConversationPredicate(contact);
    }

    @Override
    public boolean test(Object toTest) {
        // Each element must be a Conversation, or the cast fails before the check runs.
        return ChatPresenter.isConversationOf(contact, (Conversation) toTest);
    }
}
