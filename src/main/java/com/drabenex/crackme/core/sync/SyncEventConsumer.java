/*
 * Consumer that forwards each matching event string to SyncEventsTask.logSyncFinished to record
 * the finish time.
 */
package com.drabenex.crackme.core.sync;

final class SyncEventConsumer implements io.reactivex.functions.Consumer<String> {

    private final SyncEventsTask owner;

    private SyncEventConsumer(final SyncEventsTask owner) {
        this.owner = owner;
    }

    public static io.reactivex.functions.Consumer<String> of(final SyncEventsTask owner) {
        return new SyncEventConsumer(owner);
    }

    @Override
    public void accept(final String value) throws Exception {
        this.owner.logSyncFinished(value);
    }

}
