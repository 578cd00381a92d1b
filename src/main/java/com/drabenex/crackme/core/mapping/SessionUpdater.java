/*
 * For one user id, reads the pending event from storage and keeps it only when the syncer has not
 * already synced its range. A kept event goes to UpdateConsumer. update starts this work by
 * subscribing and returns at once, without a value.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.chat.data.PendingEventStore;
import com.drabenex.crackme.core.chat.sync.ConversationSyncer;

public class SessionUpdater {

    final ConversationSyncer userRepository;
    final PendingEventStore storage;

    public SessionUpdater(ConversationSyncer userRepository, PendingEventStore storage) {
        this.userRepository = userRepository;
        this.storage = storage;
    }

    public void update(String userId) {
        storage.getEvent(userId)
                .filter(UnsyncedPredicate.of(this))
                .subscribe(UpdateConsumer.of(this, userId));
    }
}
