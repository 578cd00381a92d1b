package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationEvent;
import com.drabenex.crackme.core.chat.data.ConversationDataSource;
import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageRepository;
import com.drabenex.crackme.core.infrastructure.xmpp.handlers.BadgeUpdateSender;

import java.util.List;

public class ContactsSyncManager {

    final ConversationDataSource repository;
    final BadgeUpdateSender cache;
    final io.reactivex.subjects.PublishSubject<ConversationEvent> subject;
    final MessageRepository store;

    public ContactsSyncManager(ConversationDataSource repository, BadgeUpdateSender cache,
            io.reactivex.subjects.PublishSubject<ConversationEvent> subject, MessageRepository store) {
        this.repository = repository;
        this.cache = cache;
        this.subject = subject;
        this.store = store;
    }

    public void markConversationRead(final String conversationId) {
        // Read on the one thread that the presenters which count a conversation's unread messages use.
        store.getUnreadMessages(conversationId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.single())
                .doAfterTerminate(() -> resetUnreadCount(conversationId))
                .subscribe(messages -> markMessagesRead(messages, conversationId));
    }

    final void markMessagesRead(List<Message2> messages, final String conversationId) {
        com.annimon.stream.Stream.of(messages).forEach(item -> {
            item.markLocalRead();
            store.saveMessage(item);
            cache.sendReadAck(conversationId, item.getId());
        });
    }

    final void resetUnreadCount(final String conversationId) {
        repository.findConversation(conversationId).subscribe(conversation -> {
            conversation.resetUnreadCount();
            repository.saveConversation(conversation);
            subject.onNext(ConversationEvent.conversationRead(conversation));
            // lists take a new message's count from this event too: the read lands after it
            subject.onNext(ConversationEvent.lastMessageUpdate(conversation));
        });
    }
}
