package com.drabenex.crackme.conversations.pipelines;

import io.b.d.i_2;

/**
 * Passes values whose c() is true. It must stay ahead of ValueExtractor so that b() is read only
 * from passed values.
 */
final class IsSettledPredicate implements i_2<com.c.a.f_2<com.drabenex.crackme.core.model.conversation.Conversation>> {

    private static final IsSettledPredicate instance = new IsSettledPredicate();

    private IsSettledPredicate(){}

    public static i_2<com.c.a.f_2<com.drabenex.crackme.core.model.conversation.Conversation>> getInstance() {
        return instance;
    }

    @Override
    public boolean a(com.c.a.f_2<com.drabenex.crackme.core.model.conversation.Conversation> future) throws Exception {
        return future.c();
    }
}
