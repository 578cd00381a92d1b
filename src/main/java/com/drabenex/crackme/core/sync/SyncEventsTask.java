/*
 * Listens to a stream of event names and, each time "sync_finished" appears, reports the current
 * wall-clock time to ConnectionEvents as a formatted ConnectionTimestamp. Filtering is done by
 * SyncEventPredicate and the reaction by SyncEventConsumer, which calls back into logSyncFinished.
 * The subscription is made on the IO scheduler and keeps no disposable, so it runs for as long as
 * the source emits.
 */
package com.drabenex.crackme.core.sync;

import com.drabenex.crackme.core.config.SessionConfig;
import com.drabenex.crackme.core.connection.ConnectionEvents;
import com.drabenex.crackme.core.connection.model.ConnectionTimestamp;
import com.drabenex.crackme.core.util.ContactsService;

/**
 * Reports the time at which the sync finished.
 */

public class SyncEventsTask implements ContactsService {

    private final io.reactivex.Observable<String> events;
    private ConnectionEvents connectionEvents;

    /**
     * Creates a new instance of SyncEventsTask
     **/
    public SyncEventsTask(final io.reactivex.Observable<String> events, ConnectionEvents connectionEvents) {
        this.events = events;
        this.connectionEvents = connectionEvents;
    }

    @Override
    public void start() {
        // Only this exact, case-sensitive name triggers a report.
        String SYNC_FINISHED_EVENT = "sync_finished";
        // subscribeOn moves subscription to the IO scheduler; values are then delivered on
        // whatever thread the source emits them.
        events
                .filter(SyncEventPredicate.of(SYNC_FINISHED_EVENT))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(SyncEventConsumer.of(this));
    }

    /**
     * The event string is not used; the reported time is when this method runs, not when the event
     * was raised.
     */
    final void logSyncFinished(final String value) {
        ConnectionTimestamp timestamp = ConnectionTimestamp.fromMillis(System.currentTimeMillis());
        connectionEvents.deliver(timestamp);
    }
}
