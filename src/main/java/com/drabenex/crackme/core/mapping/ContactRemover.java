/*
 * Removes a conversation only when the message store reports its last update time as zero,
 * announcing the removal on the shared event subject before deleting the stored conversation.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationEvent;
import com.drabenex.crackme.core.chat.data.ConversationDataSource;
import com.drabenex.crackme.core.message.MessageRepository;

public class ContactRemover {

    final ConversationDataSource repository;
    private final MessageRepository source;
    final io.reactivex.subjects.PublishSubject<ConversationEvent> subject;

    public ContactRemover(ConversationDataSource repository, MessageRepository source,
            io.reactivex.subjects.PublishSubject<ConversationEvent> subject) {
        this.repository = repository;
        this.source = source;
        this.subject = subject;
    }

    public void removeContact(final String interlocutor) {
        // Any other value, e.g. 1500, is filtered out, so nothing is emitted or deleted.
        source.getLastUpdatedAt(interlocutor).filter(updatedValue -> updatedValue == 0L)
                .subscribe(item -> {
                    subject.onNext(ConversationEvent.conversationRemoved(interlocutor));
                    repository.deleteConversation(interlocutor);
                });
    }
}
