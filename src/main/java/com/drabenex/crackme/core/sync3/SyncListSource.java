package com.drabenex.crackme.core.sync3;

import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageRepository;
import java.util.List;

public class SyncListSource {

    private final io.b.o<String> messages;
    /**
     * Package-private because SyncListMapper reads it directly.
     */
    final MessageRepository syncRepository;

    public SyncListSource(io.b.o<String> messages, MessageRepository syncRepository) {
        this.messages = messages;
        this.syncRepository = syncRepository;
    }

    /**
     * Only the exact, case-sensitive string "sync_finished" passes StringEqualsPredicate. Each
     * match is mapped by SyncListMapper to observeMessages.
     */
    public io.b.o<List<Message2>> observeSyncedItems() {
        return messages
                .a(StringEqualsPredicate.create("sync_finished"))
                .d(SyncListMapper.create(this));
    }
}
