/*
 * Stateless mapping from a Conversation to its getId value; since it keeps no fields, the single
 * shared instance can be used everywhere.
 */
package com.drabenex.crackme.chat.presenter;

import com.annimon.stream.function.Function;
import com.drabenex.crackme.conversations.model.Conversation;

final class ConversationIdFunction implements Function {

    private static final ConversationIdFunction INSTANCE = new ConversationIdFunction();

    private ConversationIdFunction() {

    }

    public static Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return ((Conversation) value).getId();
    }

}
