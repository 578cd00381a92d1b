/*
 * Stateless shared function that maps a conversation event to the Optional from
 * getConversationsSubject. ConnectedAccountProvider then drops empty values with
 * OptionalPresentGuard and unwraps the rest.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationEvent;

final class SessionIdMapper implements io.reactivex.functions.Function {

    private static final SessionIdMapper INSTANCE = new SessionIdMapper();

    private SessionIdMapper() {
    }

    public static io.reactivex.functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object conversationObject) {
        return ((ConversationEvent) conversationObject).getConversationsSubject();
    }
}
