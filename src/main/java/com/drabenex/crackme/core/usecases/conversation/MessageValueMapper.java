/*
 * Stateless shared RxJava mapping from a MessageEvent to its getMessage;
 * ConversationMessagesProvider applies it to events that passed ReadyMessageFilter.
 */
package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.message.MessageEvent;

final class MessageValueMapper implements io.reactivex.functions.Function {

    private static final MessageValueMapper INSTANCE = new MessageValueMapper();

    private MessageValueMapper() {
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
