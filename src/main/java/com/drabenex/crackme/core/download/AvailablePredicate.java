/*
 * Stateless shared filter that lets a ConnectionEvent through only when it reports an
 * authenticated connection, so MediaLoadTask starts its recent-message scan only after
 * authentication.
 */
package com.drabenex.crackme.core.download;

import com.drabenex.crackme.core.connection.event.ConnectionEvent;

import io.reactivex.functions.Predicate;

final class AvailablePredicate implements Predicate {

    private static final AvailablePredicate INSTANCE = new AvailablePredicate();

    private AvailablePredicate() {
    }

    public static Predicate instance() {
        return INSTANCE;
    }

    @Override
    public boolean test(final Object object) throws Exception {
        return ((ConnectionEvent) object).isAuthenticated();
    }
}
