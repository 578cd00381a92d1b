/*
 * Subscribes to an event-name stream and asks the IqSender to resend pending items each time
 * "sync_finished" is emitted. Matching uses EqualsStringPredicate and OwnerConsumer calls back
 * into performSync. Subscription happens on the IO scheduler and no error handler is attached.
 */
package com.drabenex.crackme.core.sync;

import com.drabenex.crackme.core.infrastructure.iq.IqSender;
import com.drabenex.crackme.core.util.ContactsService;

/**
 * Resends pending messages once the "sync_finished" event arrives.
 */

public class SyncTask implements ContactsService {

    private final IqSender repository;
    private final io.reactivex.Observable<String> events;

    public SyncTask(final IqSender repository, final io.reactivex.Observable<String> events) {
        this.repository = repository;
        this.events = events;
    }

    @Override
    public void start() {
        // Every matching emission triggers a resend, so repeated "sync_finished" events resend
        // repeatedly.
        events.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .filter(EqualsStringPredicate.equalTo("sync_finished"))
                .subscribe(OwnerConsumer.of(this));
    }

    final void performSync() {
        this.repository.resendPending();
    }
}
