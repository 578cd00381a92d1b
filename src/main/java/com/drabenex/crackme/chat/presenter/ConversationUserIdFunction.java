/*
 * Stateless mapping from a Conversation to the value of ChatPresenter.conversationUserId;
 * instance() always returns the same shared object.
 */
package com.drabenex.crackme.chat.presenter;

import com.annimon.stream.function.Function;
import com.drabenex.crackme.conversations.model.Conversation;

final class ConversationUserIdFunction implements Function {

    private static final ConversationUserIdFunction INSTANCE = new ConversationUserIdFunction();

    private ConversationUserIdFunction() {

    }

    public static Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return ChatPresenter.conversationUserId((Conversation) value);
    }

}
