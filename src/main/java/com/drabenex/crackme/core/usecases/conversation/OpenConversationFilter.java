/*
 * Stateless shared RxJava predicate that keeps only MessageEvents whose isAckReceived is true;
 * ActiveConversationObserver.observeActive filters its source with it.
 */
package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.message.MessageEvent;

final class OpenConversationFilter implements io.reactivex.functions.Predicate {

    private static final OpenConversationFilter INSTANCE = new OpenConversationFilter();

    private OpenConversationFilter() {
    }

    public static io.reactivex.functions.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object value) throws Exception {
        return ((MessageEvent)value).isAckReceived();
    }
}
