/*
 * Singleton stream function that maps a Conversation to the value of its getId(). Any other input
 * fails the cast with ClassCastException.
 */
package com.drabenex.crackme.chat.view;

import com.drabenex.crackme.conversations.model.Conversation;

final class ConversationIdFunction implements com.annimon.stream.function.Function {
    private static final ConversationIdFunction INSTANCE = new ConversationIdFunction();

    private ConversationIdFunction() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return ((Conversation)o).getId();
    }
}
