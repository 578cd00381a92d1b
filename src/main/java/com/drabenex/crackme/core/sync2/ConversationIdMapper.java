/*
 * Shared Rx mapper from a ConversationEvent to its conversation id; it holds no state, so its
 * single instance can serve any number of streams.
 */
package com.drabenex.crackme.core.sync2;

import com.drabenex.crackme.core.conversation.ConversationEvent;

import io.reactivex.functions.Function;

final class ConversationIdMapper implements Function {

    private static final ConversationIdMapper INSTANCE = new ConversationIdMapper();

    private ConversationIdMapper() {
    }

    public static Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object object) {
        return ((ConversationEvent) object).getConversationId();
    }
}
