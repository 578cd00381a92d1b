package com.drabenex.crackme.core.sync;

final class SyncEventPredicate implements io.b.d.i_2<String> {
    private final String eventName;

    private SyncEventPredicate(final String eventName) {
        this.eventName = eventName;
    }

    public static io.b.d.i_2<String> of(final String eventName) {
        return new SyncEventPredicate(eventName);
    }

    /**
     * eventName must not be null; a null value simply fails the match.
     */
    @Override
    public boolean a(final String value) {
        return this.eventName.equals(value);
    }
}
