package com.drabenex.crackme.core.sync3;

import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageRepository;

/*package*/ final class SyncItemSaver implements io.b.d.f_2 {

    private final MessageRepository syncRepository;

    private SyncItemSaver(MessageRepository syncRepository) {
        this.syncRepository = syncRepository;
    }

    public static io.b.d.f_2 create(MessageRepository syncRepository) {
        return new SyncItemSaver(syncRepository);
    }

    /**
     * Saves the message exactly as received, with no merging. A value that is not a Message2
     * throws ClassCastException.
     */
    @Override
    public void a(Object objectValue) {
        syncRepository.saveMessage(
                (Message2) objectValue
        );
    }
}
