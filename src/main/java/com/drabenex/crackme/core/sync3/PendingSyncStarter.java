/*
 * Saves the message of every new-message event to the repository. start filters the event stream
 * with PendingPredicate, unwraps each event with ItemPayloadMapper and hands the message to
 * SyncItemSaver. Errors only print a stack trace.
 */
package com.drabenex.crackme.core.sync3;

import com.drabenex.crackme.core.util.ContactsService;
import com.drabenex.crackme.core.message.MessageEvent;
import com.drabenex.crackme.core.message.MessageRepository;

public class PendingSyncStarter implements ContactsService {

    private final io.reactivex.Observable<MessageEvent> itemsSource;
    private final MessageRepository syncRepository;

    public PendingSyncStarter(io.reactivex.Observable<MessageEvent> itemsSource,
                              MessageRepository syncRepository) {
        this.itemsSource = itemsSource;
        this.syncRepository = syncRepository;
    }

    @Override
    public void start() {
        // No scheduler is set, so filtering and saving run on whichever thread emits the event.
        itemsSource
                .filter(PendingPredicate.getInstance())
                .map(ItemPayloadMapper.getInstance())
                .subscribe(SyncItemSaver.create(syncRepository), ErrorLogConsumer.getInstance());
    }
}
