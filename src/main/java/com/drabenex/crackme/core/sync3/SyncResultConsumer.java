/*
 * Upload branch of processItem. It receives the syncable attachment, ignores it, and uploads the
 * whole captured message through the coordinator's syncClient.
 */
package com.drabenex.crackme.core.sync3;

import com.drabenex.crackme.core.message.Message2;

/*package*/ final class SyncResultConsumer implements com.annimon.stream.function.Consumer {

    private final com.drabenex.crackme.core.sync3.RemoteSyncCoordinator owner;
    private final Message2 item;

    private SyncResultConsumer(RemoteSyncCoordinator owner, Message2 item) {
        this.owner = owner;
        this.item = item;
    }

    public static com.annimon.stream.function.Consumer create(RemoteSyncCoordinator owner, Message2 item) {
        return new SyncResultConsumer(owner, item);
    }

    @Override
    public void accept(Object object) {
        owner.syncClient.upload(item);
    }
}
