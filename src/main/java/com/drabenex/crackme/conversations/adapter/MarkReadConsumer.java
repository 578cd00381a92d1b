package com.drabenex.crackme.conversations.adapter;

import com.c.a.a.d_2;
import com.drabenex.crackme.conversations.model.Conversation;

/**
 * Marks the conversation read, then refreshes its row. The set is not resorted, so the row keeps
 * its place.
 */
final class MarkReadConsumer implements d_2 {
    private final ConversationsAdapter adapter;

    private MarkReadConsumer(ConversationsAdapter adapter) {
        this.adapter = adapter;
    }

    public static d_2 create(ConversationsAdapter adapter) {
        return new MarkReadConsumer(adapter);
    }

    @Override
    public void accept(Object o) {
        ((Conversation) o).markAsRead();
        adapter.notifyItemChanged(adapter.conversationSet.findIndex((Conversation) o));
    }
}
