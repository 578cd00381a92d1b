/*
 * Stateless shared RxJava predicate that keeps only MessageEvents whose isNewMessage is true;
 * ConversationMessagesProvider.observeMessages filters with it before mapping events to messages.
 */
package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.message.MessageEvent;

final class ReadyMessageFilter implements io.reactivex.functions.Predicate {

    private static final ReadyMessageFilter INSTANCE = new ReadyMessageFilter();

    private ReadyMessageFilter() {
    }

    public static io.reactivex.functions.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object value) throws Exception {
        return ((MessageEvent)value).isNewMessage();
    }
}
