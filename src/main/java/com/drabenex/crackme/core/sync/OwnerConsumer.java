/*
 * Bridges a string stream to SyncTask, calling performSync for each value it receives whatever
 * that value is.
 */
package com.drabenex.crackme.core.sync;

final class OwnerConsumer implements io.reactivex.functions.Consumer<String> {

    private final SyncTask owner;

    private OwnerConsumer(final SyncTask owner) {
        this.owner = owner;
    }

    public static io.reactivex.functions.Consumer<String> of(final SyncTask owner) {
        return new OwnerConsumer(owner);
    }

    @Override
    public void accept(final String value) throws Exception {
        // The value is ignored, so filtering of which events trigger a resend happens upstream.
        owner.performSync();
    }
}
