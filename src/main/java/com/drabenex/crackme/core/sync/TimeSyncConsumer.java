/*
 * Consumer that starts TimeSyncTask.syncTime for every connection event passing the shouldSync
 * filter; the event itself is ignored.
 */
package com.drabenex.crackme.core.sync;

import com.drabenex.crackme.core.connection.event.ConnectionEvent;

final class TimeSyncConsumer implements io.reactivex.functions.Consumer<ConnectionEvent> {
    private final TimeSyncTask owner;

    private TimeSyncConsumer(final TimeSyncTask owner) {
        this.owner = owner;
    }

    public static io.reactivex.functions.Consumer<ConnectionEvent> of(final TimeSyncTask owner) {
        return new TimeSyncConsumer(owner);
    }

    @Override
    public void accept(final ConnectionEvent value) throws Exception {
        this.owner.syncTime();
    }
}
