package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationEvent;
import com.drabenex.crackme.core.chat.data.ConversationDataSource;
import com.drabenex.crackme.core.message.MessageRepository;

public class ContactRemover {

    final ConversationDataSource repository;
    private final MessageRepository source;
    final io.b.j.a_2<ConversationEvent> subject;

    public ContactRemover(ConversationDataSource repository, MessageRepository source,
            io.b.j.a_2<ConversationEvent> subject) {
        this.repository = repository;
        this.source = source;
        this.subject = subject;
    }

    public void removeContact(final String interlocutor) {
        source.getLastUpdatedAt(interlocutor).a(updatedValue -> updatedValue == 0L)
                .c(item -> {
                    subject.a_(ConversationEvent.removed(interlocutor));
                    repository.deleteConversation(interlocutor);
                });
    }
}
