/*
 * Defers SqliteMessageRepository.storeAll into a Maybe source, calling it once per subscription
 * with that subscriber's emitter. Repeated subscriptions repeat the store, and storeAll decides
 * the outcome.
 */
package com.drabenex.crackme.core.infrastructure.persistence;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

final class StoreCompletable implements MaybeOnSubscribe {

    private final SqliteMessageRepository store;

    private StoreCompletable(SqliteMessageRepository store) {
        this.store = store;
    }

    public static MaybeOnSubscribe create(SqliteMessageRepository store) {
        return new StoreCompletable(store);
    }

    @Override
    public void subscribe(MaybeEmitter callback) throws Exception {
        store.storeAll(callback);
    }
}
