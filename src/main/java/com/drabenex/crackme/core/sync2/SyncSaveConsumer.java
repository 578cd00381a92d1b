/*
 * Forwards each DeletionEvent from SyncTask's stream to SyncTask.save, which writes the event's
 * key and data to PendingEventStore; each SyncTask gets its own instance.
 */
package com.drabenex.crackme.core.sync2;

import com.drabenex.crackme.core.conversation.DeletionEvent;

import io.reactivex.functions.Consumer;

final class SyncSaveConsumer implements Consumer {

    private final SyncTask owner;

    private SyncSaveConsumer(final SyncTask owner) {
        this.owner = owner;
    }

    public static Consumer create(final SyncTask owner) {
        return new SyncSaveConsumer(owner);
    }

    @Override
    public void accept(final Object object) throws Exception {
        owner.save((DeletionEvent) object);
    }
}
