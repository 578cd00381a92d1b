/*
 * Stateless shared RxJava mapping from a MessageEvent to its getMessage; MessageObserver applies
 * it to events that passed FlagFilter.
 */
package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.message.MessageEvent;

final class MessageKeyMapper implements io.reactivex.functions.Function {

    private static final MessageKeyMapper INSTANCE = new MessageKeyMapper();

    private MessageKeyMapper() {
    }

    public static io.reactivex.functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        // Input that is not a MessageEvent throws ClassCastException.
        return ((MessageEvent)value).getMessage();

    }
}
