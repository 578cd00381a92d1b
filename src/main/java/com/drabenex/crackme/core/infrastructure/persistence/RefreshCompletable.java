/*
 * Makes SqliteMessageRepository.refresh a deferred Maybe source. Each subscription invokes refresh
 * once with its own emitter, so resubscribing repeats the refresh, and refresh decides the
 * outcome.
 */
package com.drabenex.crackme.core.infrastructure.persistence;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

final class RefreshCompletable implements MaybeOnSubscribe {

    private final SqliteMessageRepository store;

    private RefreshCompletable(SqliteMessageRepository store) {
        this.store = store;
    }

    public static MaybeOnSubscribe create(SqliteMessageRepository store) {
        return new RefreshCompletable(store);
    }

    @Override
    public void subscribe(MaybeEmitter callback) throws Exception {
        store.refresh(callback);
    }
}
