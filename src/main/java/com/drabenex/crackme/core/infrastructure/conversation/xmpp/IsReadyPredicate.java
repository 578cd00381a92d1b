package com.drabenex.crackme.core.infrastructure.conversation.xmpp;

import com.drabenex.crackme.core.infrastructure.stanza.StanzaEvent;

/**
 * Passes only events whose isHistoryOk is true; HistoryExtractor relies on this before casting.
 */
final class IsReadyPredicate implements io.b.d.i_2 {
    private static final IsReadyPredicate instance = new IsReadyPredicate();

    private IsReadyPredicate() {
    }

    public static io.b.d.i_2 getInstance() {
        return instance;
    }

    @Override
    public boolean a(Object event) {
        return ((StanzaEvent) event).isHistoryOk();
    }
}
