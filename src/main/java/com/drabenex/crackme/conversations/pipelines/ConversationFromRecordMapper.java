package com.drabenex.crackme.conversations.pipelines;

import com.drabenex.crackme.conversations.model.Conversation;

import io.b.d.g_2;

/**
 * Maps each element flattened out of the loaded list in subscribeToConversationList, one at a
 * time, before they are collected again.
 */
final class ConversationFromRecordMapper implements g_2<com.drabenex.crackme.core.model.conversation.Conversation, Conversation> {

    private static final ConversationFromRecordMapper instance = new ConversationFromRecordMapper();

    private ConversationFromRecordMapper(){}

    public static g_2<com.drabenex.crackme.core.model.conversation.Conversation, Conversation> getInstance() {
        return instance;
    }

    @Override
    public Conversation apply(com.drabenex.crackme.core.model.conversation.Conversation record) throws Exception {
        return Conversation.from(record);
    }
}
