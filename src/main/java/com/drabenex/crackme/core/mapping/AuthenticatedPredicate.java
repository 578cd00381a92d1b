/*
 * Stateless shared filter that keeps conversation events reporting either a new message or a new
 * conversation. ConnectedAccountProvider uses it to choose which events yield conversations.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationEvent;

final class AuthenticatedPredicate implements io.reactivex.functions.Predicate {

    private static final AuthenticatedPredicate INSTANCE = new AuthenticatedPredicate();

    private AuthenticatedPredicate() {
    }

    public static io.reactivex.functions.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object conversationEvent) throws Exception {
        ConversationEvent added = (ConversationEvent) conversationEvent;
        return added.isNewMessage() || added.isNewConversation();
    }
}
