package com.drabenex.crackme.core.sync2;

import com.annimon.stream.Optional;
import com.drabenex.crackme.core.chat.data.ConversationDataSource;
import com.drabenex.crackme.core.config.SessionConfig;
import com.drabenex.crackme.core.conversation.ConversationEvent;
import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageEvent;
import com.drabenex.crackme.core.util.ContactsService;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * Puts each new message on its stored conversation: it becomes the last message, and one not
 * sent by the user nor read yet counts as unread. The conversation is saved and announced.
 */
public class ItemSyncPresenter implements ContactsService {

    private final ConversationDataSource conversations;
    private final PublishSubject<ConversationEvent> events;
    private final Observable<MessageEvent> messages;

    public ItemSyncPresenter(ConversationDataSource conversations, PublishSubject<ConversationEvent> events,
                             Observable<MessageEvent> messages) {
        this.conversations = conversations;
        this.events = events;
        this.messages = messages;
    }

    @Override
    public void start() {
        // On the one thread EntrySyncPresenter uses too: a message is counted either here or in
        // the stored conversation's count, not in both nor in neither.
        messages.filter(MessageEvent::isNewMessage)
                .observeOn(Schedulers.single())
                .subscribe(event -> onMessage(event.getMessage()), error -> { });
    }

    void onMessage(Message2 message) {
        conversations.findConversation(message.getConversationId())
                .subscribe(conversation -> {
                    conversation.setMessages(Optional.of(message));
                    if (!SessionConfig.isCurrentUserId(message.getSender()) && !message.isLocalRead()) {
                        conversation.incrementUnreadCount(1);
                    }
                    conversations.saveConversation(conversation);
                    events.onNext(ConversationEvent.newMessage(conversation));
                }, error -> { });
    }
}
