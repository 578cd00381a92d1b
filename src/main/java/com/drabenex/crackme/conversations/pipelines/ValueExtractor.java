package com.drabenex.crackme.conversations.pipelines;

import io.reactivex.functions.Function;

/**
 * Reads get() from each value. In subscribeToConversation it sees only values IsSettledPredicate let
 * through, so moving it earlier changes which values are read.
 */
final class ValueExtractor implements Function<com.annimon.stream.Optional<com.drabenex.crackme.core.conversation.Conversation>, com.drabenex.crackme.core.conversation.Conversation> {

    private static final ValueExtractor instance = new ValueExtractor();

    private ValueExtractor(){}

    public static Function<com.annimon.stream.Optional<com.drabenex.crackme.core.conversation.Conversation>, com.drabenex.crackme.core.conversation.Conversation> getInstance() {
        return instance;
    }

    @Override
    public com.drabenex.crackme.core.conversation.Conversation apply(com.annimon.stream.Optional<com.drabenex.crackme.core.conversation.Conversation> future) throws Exception {
        return future.get();
    }
}
