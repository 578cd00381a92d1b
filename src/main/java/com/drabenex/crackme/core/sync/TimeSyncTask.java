/*
 * Re-syncs the clock whenever a connection event reports authentication or reconnection. Each sync
 * reads the latest stored message, takes its updatedAt time (0 when there is none), passes it
 * through SyncRepository.loadSync, then saves the result and forwards it to the ClockListener. The
 * helper classes call back into this task's package-visible clock and scheduler fields and its
 * syncTime and shouldSync methods.
 */
package com.drabenex.crackme.core.sync;

import com.drabenex.crackme.core.clock.ClockListener;
import com.drabenex.crackme.core.message.MessageRepository;
import com.drabenex.crackme.core.infrastructure.sync.SyncRepository;
import com.drabenex.crackme.core.connection.event.ConnectionEvent;
import com.drabenex.crackme.core.util.ContactsService;

public class TimeSyncTask implements ContactsService {

    /**
     * Package-visible so TimeSavedConsumer can call onTick.
     */
    final ClockListener clock;
    private final MessageRepository store;
    private final io.reactivex.Observable<ConnectionEvent> events;
    /**
     * Package-visible so TimeSavedConsumer can call saveSync.
     */
    final SyncRepository scheduler;

    public TimeSyncTask(final ClockListener clock, final MessageRepository store,
                        final io.reactivex.Observable<ConnectionEvent> events, final SyncRepository scheduler) {
        this.clock = clock;
        this.store = store;
        this.events = events;
        this.scheduler = scheduler;
    }

    @Override
    public void start() {
        // Filtering runs on the IO scheduler; ErrorLogConsumer prints upstream errors instead of
        // letting them go unhandled.
        events
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .filter(ShouldSyncPredicate.of(this))
                .subscribe(TimeSyncConsumer.of(this), ErrorLogConsumer.getInstance());
    }

    /**
     * Example: with no stored message the Maybe is empty, toSingle supplies 0, and loadSync(0)
     * decides the value that gets saved and ticked.
     */
    final void syncTime() {
        this.store
                .getLatestMessage()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(ServerTimeMapper.getInstance())
                .toSingle(0L)
                .flatMap(TimestampFormatter.of(this.scheduler))
                .subscribe(TimeSavedConsumer.of(this));
    }

    /**
     * Either flag alone is enough, so a reconnect that also authenticates triggers a sync.
     */
    final boolean shouldSync(final ConnectionEvent value) {
        return value.isAuthenticated() || value.isReconnected();
    }
}
