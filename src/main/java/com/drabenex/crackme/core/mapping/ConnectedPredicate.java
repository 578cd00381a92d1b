package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationEvent;

final class ConnectedPredicate implements io.b.d.i_2 {

    private static final ConnectedPredicate INSTANCE = new ConnectedPredicate();

    private ConnectedPredicate() {
    }

    public static io.b.d.i_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object event) {
        return ((ConversationEvent) event).isConnected();
    }
}
