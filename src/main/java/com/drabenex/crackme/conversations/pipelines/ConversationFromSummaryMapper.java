package com.drabenex.crackme.conversations.pipelines;

import com.drabenex.crackme.conversations.model.Conversation;

import io.b.d.g_2;

/**
 * Last mapping step in subscribeToConversation: turns the core conversation read by ValueExtractor
 * into the model type handed to the consumer.
 */
final class ConversationFromSummaryMapper implements g_2<com.drabenex.crackme.core.model.conversation.Conversation, Conversation> {

    private static final ConversationFromSummaryMapper instance = new ConversationFromSummaryMapper();

    private ConversationFromSummaryMapper(){}

    public static g_2<com.drabenex.crackme.core.model.conversation.Conversation, Conversation> getInstance() {
        return instance;
    }

    @Override
    public Conversation apply(com.drabenex.crackme.core.model.conversation.Conversation conversation) throws Exception {
        return Conversation.from(conversation);
    }
}
