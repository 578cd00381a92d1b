/*
 * Stateless filter that lets through only stanza events whose isNormal returns true. One instance
 * is shared.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import com.drabenex.crackme.core.infrastructure.stanza.StanzaEvent;

import io.reactivex.functions.Predicate;

final class ConnectedPredicate implements Predicate<StanzaEvent> {

    private static final ConnectedPredicate INSTANCE = new ConnectedPredicate();

    private ConnectedPredicate() { /* NOP */}

    public static Predicate<StanzaEvent> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(StanzaEvent stanzaEvent) throws Exception {
        return stanzaEvent.isNormal();
    }
}
