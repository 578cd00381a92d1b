package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationEvent;

final class ActivePredicate implements io.b.d.i_2 {

    private static final ActivePredicate INSTANCE = new ActivePredicate();

    private ActivePredicate() {
    }

    public static io.b.d.i_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object event) {
        return ((ConversationEvent) event).isActive();
    }
}
