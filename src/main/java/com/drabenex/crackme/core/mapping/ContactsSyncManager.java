package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationEvent;
import com.drabenex.crackme.core.chat.data.ConversationDataSource;
import com.drabenex.crackme.core.domain.message.Message;
import com.drabenex.crackme.core.message.MessageRepository;
import com.drabenex.crackme.core.infrastructure.xmpp.handlers.BadgeUpdateSender;

import java.util.List;

public class ContactsSyncManager {

    final ConversationDataSource repository;
    final BadgeUpdateSender cache;
    final io.b.j.a_2<ConversationEvent> subject;
    final MessageRepository store;

    public ContactsSyncManager(ConversationDataSource repository, BadgeUpdateSender cache,
            io.b.j.a_2<ConversationEvent> subject, MessageRepository store) {
        this.repository = repository;
        this.cache = cache;
        this.subject = subject;
        this.store = store;
    }

    public void fetchContacts(final String interlocutor) {
        store.observeConversation(interlocutor).b(io.b.i.a_2.b()).a(io.b.i.a_2.b())
                .a(() -> storeContact(interlocutor))
                .c(messages -> processContacts(messages, interlocutor));
    }

    final void processContacts(List<Message> messages, final String interlocutor) {
        com.c.a.g_2.a(messages).a(item -> {
            item.markLocalRead();
            store.saveMessage(item);
            cache.sendBadge(interlocutor, item.getId());
        });
    }

    final void storeContact(final String interlocutor) {
        repository.findConversation(interlocutor).c(conversation -> {
            conversation.resetUnreadCount();
            repository.saveConversation(conversation);
            subject.a_(ConversationEvent.updated(conversation));
        });
    }
}
