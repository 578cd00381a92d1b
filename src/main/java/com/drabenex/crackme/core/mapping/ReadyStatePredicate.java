/*
 * Stateless shared filter that keeps only conversation-removed events, the same test as
 * ConnectedPredicate. UserNameProvider uses it before mapping each event to its conversation id.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationEvent;

final class ReadyStatePredicate implements io.reactivex.functions.Predicate {

    private static final ReadyStatePredicate INSTANCE = new ReadyStatePredicate();

    private ReadyStatePredicate() {
    }

    public static io.reactivex.functions.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object event) throws Exception {
        return ((ConversationEvent) event).isConversationRemoved();
    }
}
