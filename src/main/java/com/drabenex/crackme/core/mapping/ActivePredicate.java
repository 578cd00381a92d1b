/*
 * Stateless shared filter that keeps chat-state events that are composing or paused.
 * AuthStateProvider uses it, and one INSTANCE is reused because the predicate holds no state.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationEvent;

final class ActivePredicate implements io.reactivex.functions.Predicate {

    private static final ActivePredicate INSTANCE = new ActivePredicate();

    private ActivePredicate() {
    }

    public static io.reactivex.functions.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object event) throws Exception {
        ConversationEvent typing = (ConversationEvent) event;
        return typing.isChatStateComposing() || typing.isChatStatePaused();
    }
}
