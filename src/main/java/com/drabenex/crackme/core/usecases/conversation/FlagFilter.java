/*
 * Stateless shared RxJava predicate that keeps only MessageEvents whose isNewAck is true;
 * MessageObserver.observeMessages applies it before mapping each event to its message.
 */
package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.message.MessageEvent;

final class FlagFilter implements io.reactivex.functions.Predicate {

    private static final FlagFilter INSTANCE = new FlagFilter();

    private FlagFilter() {
    }

    public static io.reactivex.functions.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object value) throws Exception {
        return ((MessageEvent)value).isNewAck();
    }
}
