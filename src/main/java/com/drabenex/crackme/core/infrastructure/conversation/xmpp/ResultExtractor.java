/*
 * Last step of buildConversation: after reduce has added every resolved participant, it calls
 * build on the builder to produce the Conversation that the Single emits.
 */
package com.drabenex.crackme.core.infrastructure.conversation.xmpp;

import com.drabenex.crackme.core.conversation.ConversationBuilder;

final class ResultExtractor implements io.reactivex.functions.Function {
    private static final ResultExtractor instance = new ResultExtractor();

    private ResultExtractor() {
    }

    public static io.reactivex.functions.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object builder) {
        return ((ConversationBuilder) builder).build();
    }
}
