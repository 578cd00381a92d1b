package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationBuilder;

final class ValueExtractor implements io.b.d.g_2 {

    private static final ValueExtractor INSTANCE = new ValueExtractor();

    private ValueExtractor() {
    }

    public static io.b.d.g_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object conversationBuilderObject) {
        return ((ConversationBuilder) conversationBuilderObject).build();
    }
}
