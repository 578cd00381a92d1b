package com.drabenex.crackme.conversations.pipelines;

import io.b.d.g_2;

/**
 * Reads b() from each value. In subscribeToConversation it sees only values IsSettledPredicate let
 * through, so moving it earlier changes which values are read.
 */
final class ValueExtractor implements g_2<com.c.a.f_2<com.drabenex.crackme.core.model.conversation.Conversation>, com.drabenex.crackme.core.model.conversation.Conversation> {

    private static final ValueExtractor instance = new ValueExtractor();

    private ValueExtractor(){}

    public static g_2<com.c.a.f_2<com.drabenex.crackme.core.model.conversation.Conversation>, com.drabenex.crackme.core.model.conversation.Conversation> getInstance() {
        return instance;
    }

    @Override
    public com.drabenex.crackme.core.model.conversation.Conversation apply(com.c.a.f_2<com.drabenex.crackme.core.model.conversation.Conversation> future) throws Exception {
        return future.b();
    }
}
