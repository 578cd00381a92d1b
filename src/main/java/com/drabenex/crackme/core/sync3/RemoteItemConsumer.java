/*
 * Passes each message from RemoteSyncCoordinator's flattened stream to processItem. Depending on
 * the message's first attachment, processItem either uploads it or saves it.
 */
package com.drabenex.crackme.core.sync3;

import com.drabenex.crackme.core.message.Message2;

/*package*/ final class RemoteItemConsumer implements io.reactivex.functions.Consumer {

    private final RemoteSyncCoordinator owner;

    private RemoteItemConsumer(com.drabenex.crackme.core.sync3.RemoteSyncCoordinator owner) {
        this.owner = owner;
    }

    public static io.reactivex.functions.Consumer create(com.drabenex.crackme.core.sync3.RemoteSyncCoordinator owner) {
        return new RemoteItemConsumer(owner);
    }

    @Override
    public void accept(Object objectValue) throws Exception {
        owner.processItem((Message2) objectValue);
    }
}
