/*
 * Stateless shared RxJava mapping from a MessageEvent to its getConversationId;
 * ConversationIdProvider.observeId applies it last, after both filters have passed.
 */
package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.message.MessageEvent;

final class ConversationIdMapper implements io.reactivex.functions.Function {

    private static final ConversationIdMapper INSTANCE = new ConversationIdMapper();

    private ConversationIdMapper() {
    }

    public static io.reactivex.functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        // Input that is not a MessageEvent throws ClassCastException.
        return ((MessageEvent)value).getConversationId();

    }
}
