package com.drabenex.crackme.core.sync2;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.drabenex.crackme.core.chat.data.ConversationDataSource;
import com.drabenex.crackme.core.conversation.ConversationEvent;
import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageEvent;
import com.drabenex.crackme.core.message.MessageRepository;
import com.drabenex.crackme.core.util.ContactsService;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * Puts each new message on its stored conversation as the last message; one that comes after a
 * newer one of its sender was stored leaves that one last (only one sender's texts are compared by
 * time: the player's own are stamped ahead of the clock). The conversation's unread count becomes
 * that of its stored unread messages (the user's own are stored read). The conversation is saved
 * and announced as a new message (a list adds the row it lacks) and as a last-message update (a
 * list's row takes the new last message and count).
 */
public class ItemSyncPresenter implements ContactsService {

    private final ConversationDataSource conversations;
    private final PublishSubject<ConversationEvent> events;
    private final Observable<MessageEvent> messages;
    private final MessageRepository storedMessages;

    public ItemSyncPresenter(ConversationDataSource conversations, PublishSubject<ConversationEvent> events,
                             Observable<MessageEvent> messages, MessageRepository storedMessages) {
        this.conversations = conversations;
        this.events = events;
        this.messages = messages;
        this.storedMessages = storedMessages;
    }

    @Override
    public void start() {
        // On the one thread EntrySyncPresenter and a read conversation use too. The message is
        // stored before this hears of it, and both presenters count the stored unread messages, so
        // a message is counted once whether its conversation is stored before or after it came.
        messages.filter(MessageEvent::isNewMessage)
                .observeOn(Schedulers.single())
                .subscribe(event -> onMessage(event.getMessage()), error -> { });
    }

    void onMessage(Message2 message) {
        conversations.findConversation(message.getConversationId())
                .subscribe(conversation -> {
                    storedMessages.getMessages(conversation.getConversationId())
                            .subscribe(stored -> conversation.setMessages(Optional.of(Stream.of(stored)
                                    .filter(newer -> message.getSender().equals(newer.getSender())
                                            && newer.getCreatedAt() > message.getCreatedAt())
                                    .findFirst().orElse(message))), error -> { });
                    storedMessages.countUnread(conversation.getConversationId())
                            .subscribe(conversation::setUnreadCount, error -> { });
                    conversations.saveConversation(conversation);
                    events.onNext(ConversationEvent.newMessage(conversation));
                    events.onNext(ConversationEvent.lastMessageUpdate(conversation));
                }, error -> { });
    }
}
