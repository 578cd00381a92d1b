/*
 * Emits the repository's message list each time the string stream carries sync_finished, and drops
 * other strings. flatMapMaybe subscribes to one repository lookup per signal and emits a list only
 * if that lookup yields one.
 */
package com.drabenex.crackme.core.sync3;

import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageRepository;
import java.util.List;

public class SyncListSource {

    private final io.reactivex.Observable<String> messages;
    final MessageRepository syncRepository;

    public SyncListSource(io.reactivex.Observable<String> messages, MessageRepository syncRepository) {
        this.messages = messages;
        this.syncRepository = syncRepository;
    }

    public io.reactivex.Observable<List<Message2>> observeSyncedItems() {
        return messages
                .filter(StringEqualsPredicate.create("sync_finished"))
                .flatMapMaybe(SyncListMapper.create(this));
    }
}
