/*
 * Stateless shared RxJava predicate that keeps only MessageEvents whose isMessageRemoved is true;
 * ConversationIdProvider.observeId applies it before matching the conversation.
 */
package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.message.MessageEvent;

final class ActiveConversationFilter implements io.reactivex.functions.Predicate {

    private static final ActiveConversationFilter INSTANCE = new ActiveConversationFilter();

    private ActiveConversationFilter() {
    }

    public static io.reactivex.functions.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object value) throws Exception {
        // Any value that is not a MessageEvent fails this cast with ClassCastException.
        return ((MessageEvent)value).isMessageRemoved();
    }
}
