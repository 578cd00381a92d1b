/*
 * Writes each message it receives to the repository with saveMessage. PendingSyncStarter gives it
 * the unwrapped message of every new-message event.
 */
package com.drabenex.crackme.core.sync3;

import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageRepository;

/*package*/ final class SyncItemSaver implements io.reactivex.functions.Consumer {

    private final MessageRepository syncRepository;

    private SyncItemSaver(MessageRepository syncRepository) {
        this.syncRepository = syncRepository;
    }

    public static io.reactivex.functions.Consumer create(MessageRepository syncRepository) {
        return new SyncItemSaver(syncRepository);
    }

    @Override
    public void accept(Object objectValue) throws Exception {
        syncRepository.saveMessage(
                (Message2) objectValue
        );
    }
}
