package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import com.drabenex.crackme.core.infrastructure.stanza.StanzaEvent;

import io.b.d.i_2;

/**
 * Keeps only events where isNormal() is true. It is stateless, so one instance is shared.
 */
final class ConnectedPredicate implements i_2<StanzaEvent> {

    private static final ConnectedPredicate INSTANCE = new ConnectedPredicate();

    private ConnectedPredicate() { /* NOP */}

    public static i_2<StanzaEvent> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(StanzaEvent stanzaEvent) {
        return stanzaEvent.isNormal();
    }
}
