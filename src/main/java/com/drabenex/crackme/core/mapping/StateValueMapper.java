/*
 * Stateless shared function that maps a conversation event to getConversationsSubject, the same
 * mapping that ProfileMapper and SessionIdMapper perform.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationEvent;

final class StateValueMapper implements io.reactivex.functions.Function {

    private static final StateValueMapper INSTANCE = new StateValueMapper();

    private StateValueMapper() {
    }

    public static io.reactivex.functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object conversationEvent) {
        return ((ConversationEvent) conversationEvent).getConversationsSubject();
    }
}
