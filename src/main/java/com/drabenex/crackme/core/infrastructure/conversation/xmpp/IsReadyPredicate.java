/*
 * Filter step in start's history pipeline that passes only StanzaEvents reporting isHistoryOk.
 * This means HistoryExtractor's cast only sees those events.
 */
package com.drabenex.crackme.core.infrastructure.conversation.xmpp;

import com.drabenex.crackme.core.infrastructure.stanza.StanzaEvent;

final class IsReadyPredicate implements io.reactivex.functions.Predicate {
    private static final IsReadyPredicate instance = new IsReadyPredicate();

    private IsReadyPredicate() {
    }

    public static io.reactivex.functions.Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object event) throws Exception {
        return ((StanzaEvent) event).isHistoryOk();
    }
}
