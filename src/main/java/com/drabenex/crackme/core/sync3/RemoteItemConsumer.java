package com.drabenex.crackme.core.sync3;

import com.drabenex.crackme.core.message.Message2;

/*package*/ final class RemoteItemConsumer implements io.b.d.f_2 {

    private final RemoteSyncCoordinator owner;

    private RemoteItemConsumer(com.drabenex.crackme.core.sync3.RemoteSyncCoordinator owner) {
        this.owner = owner;
    }

    public static io.b.d.f_2 create(com.drabenex.crackme.core.sync3.RemoteSyncCoordinator owner) {
        return new RemoteItemConsumer(owner);
    }

    /**
     * Handles one message at a time from the split list and passes it to the owner's processItem.
     */
    @Override
    public void a(Object objectValue) {
        owner.processItem((Message2) objectValue);
    }
}
