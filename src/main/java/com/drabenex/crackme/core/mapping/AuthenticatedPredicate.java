package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationEvent;

final class AuthenticatedPredicate implements io.b.d.i_2 {

    private static final AuthenticatedPredicate INSTANCE = new AuthenticatedPredicate();

    private AuthenticatedPredicate() {
    }

    public static io.b.d.i_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object conversationEvent) {
        return ((ConversationEvent) conversationEvent).isAuthenticated();
    }
}
