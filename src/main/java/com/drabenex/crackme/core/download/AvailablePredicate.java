package com.drabenex.crackme.core.download;

import com.drabenex.crackme.core.connection.event.ConnectionEvent;

import io.b.d.i_2;

/**
 * Stateless shared instance; only authenticated connection events trigger a reload of recent
 * messages.
 */
final class AvailablePredicate implements i_2 {

    private static final AvailablePredicate INSTANCE = new AvailablePredicate();

    private AvailablePredicate() {
    }

    public static i_2 instance() {
        return INSTANCE;
    }

    @Override
    public boolean a(final Object object) {
        return ((ConnectionEvent) object).isAuthenticated();
    }
}
