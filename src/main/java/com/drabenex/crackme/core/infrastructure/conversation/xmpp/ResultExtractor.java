package com.drabenex.crackme.core.infrastructure.conversation.xmpp;

import com.drabenex.crackme.core.conversation.ConversationBuilder;

/**
 * Final step of buildConversation: turns the fully folded builder into a Conversation.
 */
final class ResultExtractor implements io.b.d.g_2 {
    private static final ResultExtractor instance = new ResultExtractor();

    private ResultExtractor() {
    }

    public static io.b.d.g_2 getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object builder) {
        return ((ConversationBuilder) builder).build();
    }
}
