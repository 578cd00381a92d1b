/*
 * Clears the local-read flag on a conversation and redraws its row, so the holder goes back to
 * showing the last message.
 */
package com.drabenex.crackme.conversations.adapter;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.conversations.model.Conversation;

final class MarkUnreadConsumer implements Consumer {
    private final ConversationsAdapter adapter;

    private MarkUnreadConsumer(ConversationsAdapter adapter) {
        this.adapter = adapter;
    }

    public static Consumer create(ConversationsAdapter adapter) {
        return new MarkUnreadConsumer(adapter);
    }

    @Override
    public void accept(Object o) {
        ((Conversation) o).clearLocalRead();
        // No resort happens, so the row is refreshed at its current position.
        adapter.notifyItemChanged(adapter.conversationSet.findIndex((Conversation) o));
    }
}
