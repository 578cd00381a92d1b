package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import com.drabenex.crackme.core.message.Message2;

import io.b.d.i_2;

/**
 * Keeps only messages where hasKnownType() is true. It is stateless, hence the single shared
 * instance.
 */
final class ReadyPredicate implements i_2<Message2> {

    private static final ReadyPredicate INSTANCE = new ReadyPredicate();

    private ReadyPredicate() { /* NOP */ }

    public static i_2<Message2> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Message2 message2) {
        return message2.hasKnownType();
    }
}
