/*
 * Merges an incoming conversation's data into the stored conversation the adapter found by id,
 * then asks the adapter to redraw a row.
 */
package com.drabenex.crackme.conversations.adapter;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.conversations.model.Conversation;

final class MergeConversationConsumer implements Consumer {
    private final ConversationsAdapter adapter;
    private final Conversation conversation;

    private MergeConversationConsumer(ConversationsAdapter adapter, Conversation conversation) {
        this.adapter = adapter;
        this.conversation = conversation;
    }

    public static Consumer create(ConversationsAdapter adapter, Conversation conversation) {
        return new MergeConversationConsumer(adapter, conversation);
    }

    /**
     * The stored match arrives as o; the captured conversation supplies the data merged into it.
     */
    @Override
    public void accept(Object o) {
        ((Conversation) o).merge(conversation);
        adapter.notifyItemChanged(adapter.conversationSet.findIndex(conversation));
    }
}
