/*
 * Else-branch of processItem. It runs when a message has no first attachment or its attachment is
 * not syncable, and saves the message asynchronously through the coordinator's itemStore.
 */
package com.drabenex.crackme.core.sync3;

import com.drabenex.crackme.core.message.Message2;

/*package*/ final class SaveItemRunnable implements Runnable {

    private final com.drabenex.crackme.core.sync3.RemoteSyncCoordinator owner;
    private final Message2 item;

    private SaveItemRunnable(com.drabenex.crackme.core.sync3.RemoteSyncCoordinator owner, Message2 item) {
        this.owner = owner;
        this.item = item;
    }

    public static Runnable create(com.drabenex.crackme.core.sync3.RemoteSyncCoordinator owner, Message2 item) {
        return new SaveItemRunnable(owner, item);
    }

    @Override
    public void run() {
        owner.itemStore.saveAsync(item);
    }
}
