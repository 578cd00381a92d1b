/*
 * Stateless singleton Annimon-stream filter that tests whether a String equals
 * SessionConfig.getUserId(), reading the id on every call; ChatMessageParser applies it to
 * read-receipt values to set the local-read flag.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import com.drabenex.crackme.core.config.SessionConfig;

final class IsOwnSenderPredicate implements com.annimon.stream.function.Predicate {

    private static final IsOwnSenderPredicate INSTANCE = new IsOwnSenderPredicate();

    private IsOwnSenderPredicate() {
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(final Object input) {
        return ((String) input).equals(SessionConfig.getUserId());
    }
}
