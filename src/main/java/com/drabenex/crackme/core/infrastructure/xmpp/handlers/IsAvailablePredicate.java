/*
 * Stateless singleton RxJava filter that passes only StanzaEvents whose isMessage() is true; it
 * precedes the Message cast of ExtractMessageFunction in SmackMessageService.bindMoreSubject.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import com.drabenex.crackme.core.infrastructure.stanza.StanzaEvent;

final class IsAvailablePredicate implements io.reactivex.functions.Predicate {

    private static final IsAvailablePredicate INSTANCE = new IsAvailablePredicate();

    private IsAvailablePredicate() {

    }

    public static io.reactivex.functions.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(final Object input) throws Exception {
        return ((StanzaEvent) input).isMessage();
    }
}
