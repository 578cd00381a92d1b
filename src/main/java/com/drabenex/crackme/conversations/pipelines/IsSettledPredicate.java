package com.drabenex.crackme.conversations.pipelines;

import io.reactivex.functions.Predicate;

/**
 * Passes values whose isPresent() is true. It must stay ahead of ValueExtractor so that get() is read only
 * from passed values.
 */
final class IsSettledPredicate implements Predicate<com.annimon.stream.Optional<com.drabenex.crackme.core.conversation.Conversation>> {

    private static final IsSettledPredicate instance = new IsSettledPredicate();

    private IsSettledPredicate(){}

    public static Predicate<com.annimon.stream.Optional<com.drabenex.crackme.core.conversation.Conversation>> getInstance() {
        return instance;
    }

    @Override
    public boolean test(com.annimon.stream.Optional<com.drabenex.crackme.core.conversation.Conversation> future) throws Exception {
        return future.isPresent();
    }
}
