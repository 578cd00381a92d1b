package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationEvent;

final class ReadyStatePredicate implements io.b.d.i_2 {

    private static final ReadyStatePredicate INSTANCE = new ReadyStatePredicate();

    private ReadyStatePredicate() {
    }

    public static io.b.d.i_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object event) {
        return ((ConversationEvent) event).isReady();
    }
}
