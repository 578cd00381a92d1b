/*
 * Returns the pending event store's Completable for saving the given data under a user id, and
 * adds nothing of its own.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.chat.data.PendingEventStore;

public class SyncCommandFactory {

    private final PendingEventStore repository;

    public SyncCommandFactory(PendingEventStore repository) {
        this.repository = repository;
    }

    public io.reactivex.Completable create(String userId, String user) {
        return repository.storeEventData(userId, user);
    }
}
