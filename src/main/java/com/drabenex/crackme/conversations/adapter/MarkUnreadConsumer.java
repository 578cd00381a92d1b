package com.drabenex.crackme.conversations.adapter;

import com.c.a.a.d_2;
import com.drabenex.crackme.conversations.model.Conversation;

/**
 * Marks the conversation unread, then refreshes its row. The set is not resorted, so the row keeps
 * its place.
 */
final class MarkUnreadConsumer implements d_2 {
    private final ConversationsAdapter adapter;

    private MarkUnreadConsumer(ConversationsAdapter adapter) {
        this.adapter = adapter;
    }

    public static d_2 create(ConversationsAdapter adapter) {
        return new MarkUnreadConsumer(adapter);
    }

    @Override
    public void accept(Object o) {
        ((Conversation) o).markAsUnread();
        adapter.notifyItemChanged(adapter.conversationSet.findIndex((Conversation) o));
    }
}
