package com.drabenex.crackme.core.sync2;

import com.drabenex.crackme.core.chat.data.UserIdStore;
import com.drabenex.crackme.core.conversation.Conversation;
import com.drabenex.crackme.core.conversation.ConversationEvent;
import com.drabenex.crackme.core.util.ContactsService;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * Keeps the ids of the conversations with unread messages and announces their number (the host's
 * chat badge) whenever a conversation gets unread messages, is read or is removed.
 */
public class EntryListPresenter implements ContactsService {

    private final UserIdStore unreadIds;
    private final PublishSubject<ConversationEvent> events;

    public EntryListPresenter(UserIdStore unreadIds, PublishSubject<ConversationEvent> events) {
        this.unreadIds = unreadIds;
        this.events = events;
    }

    @Override
    public void start() {
        events.observeOn(Schedulers.io())
                .filter(ItemFilter.create(this))
                .subscribe(ItemHandler.create(this), error -> { });
    }

    /**
     * True for the events that change which conversations are unread.
     */
    boolean isStale(ConversationEvent event) {
        return event.isNewMessage() || event.isNewBadge() || event.isConversationRead() || event.isConversationRemoved();
    }

    void observeEntry(ConversationEvent event) {
        if (event.isConversationRead() || event.isConversationRemoved()) {
            deleteEntry(event.getConversationId());
        } else {
            event.getConversationsSubject().ifPresent(EntryConsumer.create(this));
        }
        unreadIds.getUserIds().map(SizeMapper.instance()).subscribe(IndexConsumer.create(this), error -> { });
    }

    void saveConversation(Conversation conversation) {
        if (conversation.getUnreadCount() > 0) {
            unreadIds.addUserId(conversation.getConversationId());
        } else {
            unreadIds.removeUserId(conversation.getConversationId());
        }
    }

    void deleteEntry(String conversationId) {
        unreadIds.removeUserId(conversationId);
    }

    void selectIndex(Integer unreadConversations) {
        events.onNext(ConversationEvent.totalUnreadUpdate(unreadConversations));
    }
}
