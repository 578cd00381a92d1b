package com.drabenex.crackme.conversations.pipelines;

import com.drabenex.crackme.conversations.model.Conversation;

import io.b.d.g_2;

/**
 * Used by subscribeToUpdates. It performs the same Conversation.from conversion as the other
 * mappers, as a separate instance.
 */
final class ConversationFromEventMapper implements g_2<com.drabenex.crackme.core.model.conversation.Conversation, Conversation> {

    private static final ConversationFromEventMapper instance = new ConversationFromEventMapper();

    private ConversationFromEventMapper(){}

    public static g_2<com.drabenex.crackme.core.model.conversation.Conversation, Conversation> getInstance() {
        return instance;
    }

    @Override
    public Conversation apply(com.drabenex.crackme.core.model.conversation.Conversation conversation) throws Exception {
        return Conversation.from(conversation);
    }
}
