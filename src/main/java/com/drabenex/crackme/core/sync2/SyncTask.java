/*
 * Subscribes on the io scheduler to a stream of DeletionEvents and, for each one, pushes its key
 * and data into PendingEventStore.updateEvent, which also runs on io.
 */
package com.drabenex.crackme.core.sync2;

import static io.reactivex.schedulers.Schedulers.io;

import com.drabenex.crackme.core.conversation.DeletionEvent;
import com.drabenex.crackme.core.chat.data.PendingEventStore;
import com.drabenex.crackme.core.util.ContactsService;

import io.reactivex.Observable;

public class SyncTask implements ContactsService {

    private final PendingEventStore client;
    private final Observable<DeletionEvent> results;

    public SyncTask(final PendingEventStore client, final Observable<DeletionEvent> results) {
        this.client = client;
        this.results = results;
    }

    /**
     * Call once: each call subscribes again, and the returned Disposable is not kept.
     */
    @Override
    public void start() {
        results.subscribeOn(io()).observeOn(io()).subscribe(SyncSaveConsumer.create(this));
    }

    /**
     * Each update gets its own subscription and its result is not read, so save returns before the
     * store finishes.
     */
    final void save(final DeletionEvent event) {
        client.updateEvent(event.getKey(), event.getData()).subscribeOn(io()).observeOn(io()).subscribe();
    }
}
