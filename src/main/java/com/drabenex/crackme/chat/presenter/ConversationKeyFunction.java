/*
 * Stateless mapping that returns a Conversation's getId value, the same result
 * ConversationIdFunction gives; instance() always returns one shared object.
 */
package com.drabenex.crackme.chat.presenter;

import com.annimon.stream.function.Function;
import com.drabenex.crackme.conversations.model.Conversation;

final class ConversationKeyFunction implements Function {

    private static final ConversationKeyFunction INSTANCE = new ConversationKeyFunction();

    private ConversationKeyFunction() {

    }

    public static Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return ((Conversation) value).getId();
    }

}
