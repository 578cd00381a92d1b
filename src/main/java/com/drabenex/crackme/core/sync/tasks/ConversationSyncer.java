package com.drabenex.crackme.core.sync.tasks;

import com.drabenex.crackme.core.chat.data.ConversationDataSource;
import com.drabenex.crackme.core.infrastructure.conversation.xmpp.ConversationXmppService;
import com.drabenex.crackme.core.message.MessageEvent;
import com.drabenex.crackme.core.util.ContactsService;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the server for each conversation that a new message names and that is not stored yet.
 */
public class ConversationSyncer implements ContactsService {

    private final Observable<MessageEvent> messages;
    private final ConversationDataSource conversations;
    private final ConversationXmppService xmppService;

    public ConversationSyncer(Observable<MessageEvent> messages, ConversationDataSource conversations,
                              ConversationXmppService xmppService) {
        this.messages = messages;
        this.conversations = conversations;
        this.xmppService = xmppService;
    }

    @Override
    public void start() {
        messages.filter(MessageEvent::isNewMessage)
                .map(event -> event.getMessage().getConversationId())
                .observeOn(Schedulers.io())
                .filter(id -> !conversations.existsConversation(id).blockingGet())
                .subscribe(xmppService::requestConversation, error -> { });
    }
}
