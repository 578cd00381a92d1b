/*
 * Predicate matching strings equal to a given event name; a null incoming value simply fails the
 * test.
 */
package com.drabenex.crackme.core.sync;

final class SyncEventPredicate implements io.reactivex.functions.Predicate<String> {
    private final String eventName;

    private SyncEventPredicate(final String eventName) {
        this.eventName = eventName;
    }

    public static io.reactivex.functions.Predicate<String> of(final String eventName) {
        return new SyncEventPredicate(eventName);
    }

    @Override
    public boolean test(final String value) throws Exception {
        return this.eventName.equals(value);
    }
}
