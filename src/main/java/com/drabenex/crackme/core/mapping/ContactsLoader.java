/*
 * Loads all stored conversations and, as a side effect, requests contact data for one interlocutor
 * per conversation, leaving the list unchanged for the caller.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.config.SessionConfig;
import com.drabenex.crackme.core.conversation.Conversation;
import com.drabenex.crackme.core.chat.data.ConversationDataSource;
import com.drabenex.crackme.core.infrastructure.iq.users.UserQueryClient;

import java.util.List;

public class ContactsLoader {

    private final ConversationDataSource repository;
    private final UserQueryClient store;

    public ContactsLoader(ConversationDataSource repository, UserQueryClient store) {
        this.repository = repository;
        this.store = store;
    }

    public io.reactivex.Single<List<Conversation>> loadContacts() {
        return repository.getConversations().doOnSuccess(this::storeContacts);
    }

    private void storeContacts(List<Conversation> items) {
        com.annimon.stream.Stream<Conversation> stream = com.annimon.stream.Stream.of(items);
        com.annimon.stream.Stream<String> displayNames = stream.map(this::getDisplayName);
        // One request per conversation, in list order; an empty list sends none.
        displayNames.forEach(store::requestContacts);
    }

    private String getDisplayName(Conversation conversation) {
        // Returns the contact id that getInterlocutor yields for the current user id.
        return conversation.getInterlocutor(SessionConfig.getUserId()).getContactId();
    }
}
