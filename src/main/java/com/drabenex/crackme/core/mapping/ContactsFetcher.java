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

    public io.b.j_2<Conversation> fetchContactsByName(String interlocutor) {
        return repository.findConversation(interlocutor)
                .b(this::emitContacts);
    }

    private void emitContacts(Conversation conversation) {
        Log.d("CONTACTS", "retrieve contacts async");

        com.c.a.g_2<Participant> participants = com.c.a.g_2.a(conversation.getParticipants());
        com.c.a.g_2<Contact> contacts = participants.a(Participant::getContact);
        com.c.a.g_2<Contact> removedCurrentUser = contacts.b(SessionConfig::isCurrentUser);
        com.c.a.g_2<String> names = removedCurrentUser.a(Contact::getId);

        names.a(store::requestContacts);
    }
}
