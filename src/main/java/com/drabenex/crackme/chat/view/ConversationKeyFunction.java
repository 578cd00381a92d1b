/*
 * Singleton stream function that maps a Conversation to its getId(), the same mapping as
 * ConversationIdFunction. A non-Conversation input throws ClassCastException.
 */
package com.drabenex.crackme.chat.view;

import com.drabenex.crackme.conversations.model.Conversation;

final class ConversationKeyFunction implements com.annimon.stream.function.Function {
    private static final ConversationKeyFunction INSTANCE = new ConversationKeyFunction();

    private ConversationKeyFunction() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return ((Conversation) o).getId();
    }
}
