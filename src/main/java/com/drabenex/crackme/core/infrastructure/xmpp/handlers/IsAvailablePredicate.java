package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import com.drabenex.crackme.core.infrastructure.stanza.StanzaEvent;

/**
 * True only for stream events that are messages. ExtractMessageFunction, next in the chain,
 * depends on this check.
 */
final class IsAvailablePredicate implements io.b.d.i_2 {

    private static final IsAvailablePredicate INSTANCE = new IsAvailablePredicate();

    private IsAvailablePredicate() {

    }

    public static io.b.d.i_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(final Object input) {
        return ((StanzaEvent) input).isMessage();
    }
}
