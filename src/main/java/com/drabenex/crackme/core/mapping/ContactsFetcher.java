/*
 * Finds a stored conversation by interlocutor and, when one exists, asks the user query client for
 * the contacts of every participant except the current user, passing each contact id. The
 * conversation is returned unchanged; an empty lookup sends no requests.
 */
package com.drabenex.crackme.core.mapping;

import android.util.Log;

import com.drabenex.crackme.core.config.SessionConfig;
import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.core.conversation.Conversation;
import com.drabenex.crackme.core.conversation.Participant;
import com.drabenex.crackme.core.chat.data.ConversationDataSource;
import com.drabenex.crackme.core.infrastructure.iq.users.UserQueryClient;

public class ContactsFetcher {

    private final ConversationDataSource repository;
    private final UserQueryClient store;

    public ContactsFetcher(ConversationDataSource repository, UserQueryClient store) {
        this.repository = repository;
        this.store = store;
    }

    public io.reactivex.Maybe<Conversation> fetchContactsByName(String interlocutor) {
        return repository.findConversation(interlocutor)
                .doOnSuccess(this::emitContacts);
    }

    private void emitContacts(Conversation conversation) {
        Log.d("CONTACTS", "retrieve contacts async");

        com.annimon.stream.Stream<Participant> participants = com.annimon.stream.Stream.of(conversation.getParticipants());
        com.annimon.stream.Stream<Contact> contacts = participants.map(Participant::getContact);
        // With participants me, ann and bob, requests go out for ann and bob only.
        com.annimon.stream.Stream<Contact> removedCurrentUser = contacts.filterNot(SessionConfig::isCurrentUser);
        com.annimon.stream.Stream<String> names = removedCurrentUser.map(Contact::getId);

        names.forEach(store::requestContacts);
    }
}
