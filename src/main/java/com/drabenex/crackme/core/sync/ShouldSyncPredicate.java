/*
 * Filter that delegates to TimeSyncTask.shouldSync, so the sync condition lives in one place on
 * the task.
 */
package com.drabenex.crackme.core.sync;

import com.drabenex.crackme.core.connection.event.ConnectionEvent;

final class ShouldSyncPredicate implements io.reactivex.functions.Predicate<ConnectionEvent> {
    private final TimeSyncTask owner;

    private ShouldSyncPredicate(final TimeSyncTask owner) {
        this.owner = owner;
    }

    public static io.reactivex.functions.Predicate<ConnectionEvent> of(final TimeSyncTask owner) {
        return new ShouldSyncPredicate(owner);
    }

    @Override
    public boolean test(final ConnectionEvent value) throws Exception {
        return this.owner.shouldSync(value);
    }
}
