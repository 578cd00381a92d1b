/*
 * Time-sync step that swaps the message time for whatever Single SyncRepository.loadSync returns
 * for it, used through flatMap in TimeSyncTask.
 */
package com.drabenex.crackme.core.sync;

import com.drabenex.crackme.core.infrastructure.sync.SyncRepository;

final class TimestampFormatter implements io.reactivex.functions.Function<Long, io.reactivex.Single<Long>> {

    private final SyncRepository scheduler;

    private TimestampFormatter(final SyncRepository scheduler) {
        this.scheduler = scheduler;
    }

    public static io.reactivex.functions.Function<Long, io.reactivex.Single<Long>> of(final SyncRepository scheduler) {
        return new TimestampFormatter(scheduler);
    }

    @Override
    public io.reactivex.Single<Long> apply(final Long value) {
        // The Single from loadSync is returned as-is; subscription is done by the flatMap in
        // TimeSyncTask.
        return scheduler.loadSync(value);
    }
}
