package com.drabenex.crackme.core.sync2;

import com.drabenex.crackme.core.chat.data.ConversationDataSource;
import com.drabenex.crackme.core.conversation.Conversation;
import com.drabenex.crackme.core.conversation.ConversationEvent;
import com.drabenex.crackme.core.util.ContactsService;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * When the sync after a login has finished, every stored conversation is announced again, so
 * lists show what arrived while the user was away.
 */
public class SyncFinishedHandler implements ContactsService {

    private final PublishSubject<ConversationEvent> events;
    private final ConversationDataSource conversations;
    private final PublishSubject<String> syncTokens;

    public SyncFinishedHandler(PublishSubject<ConversationEvent> events, ConversationDataSource conversations,
                               PublishSubject<String> syncTokens) {
        this.events = events;
        this.conversations = conversations;
        this.syncTokens = syncTokens;
    }

    @Override
    public void start() {
        syncTokens.filter("sync_finished"::equals)
                .observeOn(Schedulers.io())
                .flatMapSingle(token -> conversations.getConversations())
                .subscribe(list -> {
                    for (Conversation conversation : list) {
                        events.onNext(ConversationEvent.lastMessageUpdate(conversation));
                    }
                }, error -> { });
    }
}
