/*
 * Contract for saving, loading with a fallback, and clearing one sync value.
 */
package com.drabenex.crackme.core.infrastructure.sync;

import io.reactivex.Single;

public interface SyncRepository {
    io.reactivex.Completable saveSync(long value);

    Single<Long> loadSync(Long defval);

    io.reactivex.Completable clearSync();
}
