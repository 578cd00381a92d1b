package com.drabenex.crackme.core.sync2;

import com.drabenex.crackme.core.chat.data.ConversationDataSource;
import com.drabenex.crackme.core.conversation.ConversationEvent;
import com.drabenex.crackme.core.media2.EntryChange;
import com.drabenex.crackme.core.util.ContactsService;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * Applies the server's badges: a conversation's unread count becomes the badge's number.
 */
public class PendingEntrySync implements ContactsService {

    private final PublishSubject<EntryChange> badges;
    private final ConversationDataSource conversations;
    private final PublishSubject<ConversationEvent> events;
    private final PublishSubject<String> syncTokens;

    public PendingEntrySync(PublishSubject<EntryChange> badges, ConversationDataSource conversations,
                            PublishSubject<ConversationEvent> events, PublishSubject<String> syncTokens) {
        this.badges = badges;
        this.conversations = conversations;
        this.events = events;
        this.syncTokens = syncTokens;
    }

    @Override
    public void start() {
        badges.observeOn(Schedulers.single())
                .subscribe(badge -> conversations.findConversation(badge.getConversationId())
                        .subscribe(conversation -> {
                            conversation.setUnreadCount(badge.getUnread());
                            conversations.saveConversation(conversation);
                            events.onNext(ConversationEvent.newBadge(conversation, String.valueOf(badge.getUnread())));
                        }, error -> { }), error -> { });
    }
}
