package com.drabenex.crackme.core.sync2;

import com.drabenex.crackme.core.chat.data.ConversationDataSource;
import com.drabenex.crackme.core.conversation.ConversationEvent;
import com.drabenex.crackme.core.message.MessageEvent;
import com.drabenex.crackme.core.util.ContactsService;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * Announces a conversation as updated when the status of one of its messages changed (server
 * acks) or a message was removed, so lists show the new state.
 */
public class ConversationRefresher implements ContactsService {

    private final ConversationDataSource conversations;
    private final PublishSubject<ConversationEvent> events;
    private final Observable<MessageEvent> messages;

    public ConversationRefresher(ConversationDataSource conversations, PublishSubject<ConversationEvent> events,
                                 Observable<MessageEvent> messages) {
        this.conversations = conversations;
        this.events = events;
        this.messages = messages;
    }

    @Override
    public void start() {
        messages.filter(event -> event.isAckReceived() || event.isNewAck() || event.isMessageRemoved())
                // an ack's event is keyed by its message; a removed message's conversation is in the extra
                .map(event -> event.isMessageRemoved() ? event.getExtra("CONVERSATION_ID_EXTRA_KEY").get()
                        : event.getMessage().getConversationId())
                .observeOn(Schedulers.io())
                .subscribe(id -> conversations.findConversation(id)
                        .subscribe(conversation -> events.onNext(ConversationEvent.lastMessageUpdate(conversation)), error -> { }),
                        error -> { });
    }
}
