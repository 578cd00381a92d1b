package com.drabenex.crackme.conversations.adapter;

import com.c.a.a.d_2;
import com.drabenex.crackme.conversations.model.Conversation;

/**
 * Applies the incoming conversation to the matched one kept in the set, which may move its row.
 */
final class UpdateConversationConsumer implements d_2 {
    private final ConversationsAdapter adapter;
    private final Conversation conversation;

    private UpdateConversationConsumer(ConversationsAdapter adapter, Conversation conversation) {
        this.adapter = adapter;
        this.conversation = conversation;
    }

    public static d_2 create(ConversationsAdapter adapter, Conversation conversation) {
        return new UpdateConversationConsumer(adapter, conversation);
    }

    @Override
    public void accept(Object o) {
        // Fails with ClassCastException if given anything but a Conversation.
        adapter.applyUpdate((Conversation) o, conversation);
    }
}
