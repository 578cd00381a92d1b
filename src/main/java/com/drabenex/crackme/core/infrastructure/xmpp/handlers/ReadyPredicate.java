/*
 * Stateless filter that keeps only Message2 values for which hasKnownType is true. Messages of any
 * other type are dropped from the stream.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import com.drabenex.crackme.core.message.Message2;

import io.reactivex.functions.Predicate;

final class ReadyPredicate implements Predicate<Message2> {

    private static final ReadyPredicate INSTANCE = new ReadyPredicate();

    private ReadyPredicate() { /* NOP */ }

    public static Predicate<Message2> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Message2 message2) throws Exception {
        return message2.hasKnownType();
    }
}
