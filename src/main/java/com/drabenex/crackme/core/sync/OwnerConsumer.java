package com.drabenex.crackme.core.sync;

final class OwnerConsumer implements io.b.d.f_2<String> {

    private final SyncTask owner;

    private OwnerConsumer(final SyncTask owner) {
        this.owner = owner;
    }

    public static io.b.d.f_2<String> of(final SyncTask owner) {
        return new OwnerConsumer(owner);
    }

    /**
     * Ignores the event string; every value that reaches it triggers one performSync call.
     */
    @Override
    public void a(final String value) throws Exception {
        owner.performSync();
    }
}
