package com.drabenex.crackme.core.sync2;

import com.drabenex.crackme.core.chat.data.ConversationDataSource;
import com.drabenex.crackme.core.conversation.Conversation;
import com.drabenex.crackme.core.conversation.ConversationEvent;
import com.drabenex.crackme.core.infrastructure.conversation.xmpp.ConversationXmppService;
import com.drabenex.crackme.core.message.MessageRepository;
import com.drabenex.crackme.core.util.ContactsService;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * Stores each conversation that the server sent (created or fetched), with its latest stored
 * message, then announces it as updated.
 */
public class EntrySyncPresenter implements ContactsService {

    private final ConversationDataSource conversations;
    private final Observable<ConversationEvent> stream;
    private final MessageRepository messages;
    private final PublishSubject<ConversationEvent> events;
    private final ConversationXmppService xmppService;

    public EntrySyncPresenter(ConversationDataSource conversations, Observable<ConversationEvent> stream,
                              MessageRepository messages, PublishSubject<ConversationEvent> events,
                              ConversationXmppService xmppService) {
        this.conversations = conversations;
        this.stream = stream;
        this.messages = messages;
        this.events = events;
        this.xmppService = xmppService;
    }

    @Override
    public void start() {
        stream.filter(ConversationEvent::isNewConversation)
                .observeOn(Schedulers.single())
                .subscribe(event -> event.getConversationsSubject().ifPresent(this::store), error -> { });
    }

    void store(Conversation conversation) {
        messages.findLatestMessage(conversation.getConversationId())
                .subscribe(message -> conversation.setMessages(com.annimon.stream.Optional.of(message)), error -> { });
        // Messages that came before their conversation was known count as unread in it.
        messages.countUnread(conversation.getConversationId()).subscribe(conversation::setUnreadCount, error -> { });
        conversations.saveConversation(conversation);
        events.onNext(ConversationEvent.lastMessageUpdate(conversation));
    }
}
