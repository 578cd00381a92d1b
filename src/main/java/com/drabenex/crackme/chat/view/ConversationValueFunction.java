/*
 * Singleton stream function that returns getId() of the Conversation it receives, the same result
 * as ConversationKeyFunction. Passing another type throws ClassCastException.
 */
package com.drabenex.crackme.chat.view;

import com.drabenex.crackme.conversations.model.Conversation;

final class ConversationValueFunction implements com.annimon.stream.function.Function {
    private static final ConversationValueFunction INSTANCE = new ConversationValueFunction();

    private ConversationValueFunction() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return ((Conversation) o).getId();
    }
}
