package com.drabenex.crackme.conversations.pipelines;

import com.drabenex.crackme.conversations.model.Conversation;

import io.b.d.g_2;

/**
 * The core type is fully qualified because both sides are named Conversation. Conversation.from
 * does the conversion itself.
 */
final class ConversationToDomain implements g_2<com.drabenex.crackme.core.model.conversation.Conversation, Conversation> {

    private static final ConversationToDomain instance = new ConversationToDomain();

    private ConversationToDomain(){}

    public static g_2<com.drabenex.crackme.core.model.conversation.Conversation, Conversation> getInstance() {
        return instance;
    }

    @Override
    public Conversation apply(com.drabenex.crackme.core.model.conversation.Conversation event) throws Exception {
        return Conversation.from(event);
    }
}
