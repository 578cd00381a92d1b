/*
 * Marks a conversation read: its unread messages are loaded on the io scheduler, and each one is
 * marked read locally, saved and acknowledged. Afterwards the conversation's unread count is
 * reset, saved and announced on the shared event subject.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationEvent;
import com.drabenex.crackme.core.chat.data.ConversationDataSource;
import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageRepository;
import com.drabenex.crackme.core.infrastructure.xmpp.handlers.BadgeUpdateSender;

import java.util.List;

public class ContactsSyncManager {

    final ConversationDataSource conversations;
    final BadgeUpdateSender readAckSender;
    final io.reactivex.subjects.PublishSubject<ConversationEvent> events;
    final MessageRepository messageStore;

    public ContactsSyncManager(ConversationDataSource conversations, BadgeUpdateSender readAckSender,
            io.reactivex.subjects.PublishSubject<ConversationEvent> events, MessageRepository messageStore) {
        this.conversations = conversations;
        this.readAckSender = readAckSender;
        this.events = events;
        this.messageStore = messageStore;
    }

    public void markConversationRead(final String conversationId) {
        // Read on the one thread that the presenters which count a conversation's unread messages use.
        messageStore.getUnreadMessages(conversationId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.single())
                .doAfterTerminate(() -> resetUnreadCount(conversationId))
                .subscribe(messages -> markMessagesRead(messages, conversationId));
    }

    final void markMessagesRead(List<Message2> messages, final String conversationId) {
        com.annimon.stream.Stream.of(messages).forEach(item -> {
            // Marking precedes saving so the stored copy is read; one ack is sent per message id,
            // so ten unread messages mean ten saves and ten acks.
            item.markLocalRead();
            messageStore.saveMessage(item);
            readAckSender.sendReadAck(conversationId, item.getId());
        });
    }

    final void resetUnreadCount(final String conversationId) {
        conversations.findConversation(conversationId).subscribe(conversation -> {
            // Nothing happens if no conversation matches the id; the conversation is saved before
            // either event, so listeners that reload it see the reset count.
            conversation.resetUnreadCount();
            conversations.saveConversation(conversation);
            events.onNext(ConversationEvent.conversationRead(conversation));
            // lists take a new message's count from this event too: the read lands after it
            events.onNext(ConversationEvent.lastMessageUpdate(conversation));
        });
    }
}
