package com.drabenex.crackme.core.sync;

final class SyncEventConsumer implements io.b.d.f_2<String> {

    private final SyncEventsTask owner;

    private SyncEventConsumer(final SyncEventsTask owner) {
        this.owner = owner;
    }

    public static io.b.d.f_2<String> of(final SyncEventsTask owner) {
        return new SyncEventConsumer(owner);
    }

    /**
     * Every matching event triggers one logSyncFinished call, with the string forwarded unchanged.
     */
    @Override
    public void a(final String value) {
        this.owner.logSyncFinished(value);
    }

}
