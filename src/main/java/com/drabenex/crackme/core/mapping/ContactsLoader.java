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

    public io.b.u<List<Conversation>> loadContacts() {
        return repository.getConversations().c(this::storeContacts);
    }

    private void storeContacts(List<Conversation> items) {
        com.c.a.g_2<Conversation> stream = com.c.a.g_2.a(items);
        com.c.a.g_2<String> displayNames = stream.a(this::getDisplayName);
        displayNames.a(store::requestContacts);
    }

    private String getDisplayName(Conversation conversation) {
        return conversation.getInterlocutor(SessionConfig.getUserId()).getContactId();
    }
}
