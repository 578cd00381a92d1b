/*
 * Carries new conversation data to the adapter: the stream supplies the stored match, and
 * applyUpdate copies the captured data into it and repositions the row.
 */
package com.drabenex.crackme.conversations.adapter;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.conversations.model.Conversation;

final class UpdateConversationConsumer implements Consumer {
    private final ConversationsAdapter adapter;
    private final Conversation conversation;

    private UpdateConversationConsumer(ConversationsAdapter adapter, Conversation conversation) {
        this.adapter = adapter;
        this.conversation = conversation;
    }

    public static Consumer create(ConversationsAdapter adapter, Conversation conversation) {
        return new UpdateConversationConsumer(adapter, conversation);
    }

    @Override
    public void accept(Object o) {
        // Argument order matters: the stored conversation comes first, the source of the new data
        // second.
        adapter.applyUpdate((Conversation) o, conversation);
    }
}
