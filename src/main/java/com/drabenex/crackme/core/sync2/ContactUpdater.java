package com.drabenex.crackme.core.sync2;

import com.drabenex.crackme.core.chat.data.PendingEventStore;
import com.drabenex.crackme.core.conversation.ConversationPage;
import com.drabenex.crackme.core.infrastructure.conversation.xmpp.ConversationXmppService;
import com.drabenex.crackme.core.mapping.SessionUpdater;
import com.drabenex.crackme.core.message.MessageRepository;
import com.drabenex.crackme.core.util.ContactsService;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Stores each page of history that the server announces ("more") and asks for the pages of its
 * conversation that were not fetched yet.
 */
public class ContactUpdater implements ContactsService {

    private final MessageRepository messages;
    private final Observable<ConversationPage> pages;
    private final SessionUpdater sessionUpdater;
    private final PendingEventStore pageStore;
    private final ConversationXmppService xmppService;

    public ContactUpdater(MessageRepository messages, Observable<ConversationPage> pages, SessionUpdater sessionUpdater,
                          PendingEventStore pageStore, ConversationXmppService xmppService) {
        this.messages = messages;
        this.pages = pages;
        this.sessionUpdater = sessionUpdater;
        this.pageStore = pageStore;
        this.xmppService = xmppService;
    }

    @Override
    public void start() {
        pages.observeOn(Schedulers.io())
                .subscribe(page -> pageStore.saveEvent(page)
                        .subscribe(() -> sessionUpdater.update(page.getConversationId()), error -> { }), error -> { });
    }
}
