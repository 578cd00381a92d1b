/*
 * Sets the local-read flag on a conversation and redraws its row; with that flag set, the holder
 * shows the typing label.
 */
package com.drabenex.crackme.conversations.adapter;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.conversations.model.Conversation;

final class MarkReadConsumer implements Consumer {
    private final ConversationsAdapter adapter;

    private MarkReadConsumer(ConversationsAdapter adapter) {
        this.adapter = adapter;
    }

    public static Consumer create(ConversationsAdapter adapter) {
        return new MarkReadConsumer(adapter);
    }

    @Override
    public void accept(Object o) {
        ((Conversation) o).markLocalRead();
        // The index is looked up after the flag change, and sort order is not recomputed.
        adapter.notifyItemChanged(adapter.conversationSet.findIndex((Conversation) o));
    }
}
