/*
 * Stateless shared function that calls build on a conversation builder and emits the result, so a
 * builder filled through CombineFunction can end as a conversation.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationBuilder;

final class ValueExtractor implements io.reactivex.functions.Function {

    private static final ValueExtractor INSTANCE = new ValueExtractor();

    private ValueExtractor() {
    }

    public static io.reactivex.functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object conversationBuilderObject) {
        return ((ConversationBuilder) conversationBuilderObject).build();
    }
}
