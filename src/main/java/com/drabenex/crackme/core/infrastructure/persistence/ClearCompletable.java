/*
 * Defers SqliteMessageRepository.clearAll into an RxJava Maybe source. It runs once per
 * subscription with that subscriber's emitter, so clearAll alone decides what the Maybe signals.
 */
package com.drabenex.crackme.core.infrastructure.persistence;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

final class ClearCompletable implements MaybeOnSubscribe {

    private final SqliteMessageRepository store;

    private ClearCompletable(SqliteMessageRepository store) {
        this.store = store;
    }

    public static MaybeOnSubscribe create(SqliteMessageRepository store) {
        return new ClearCompletable(store);
    }

    @Override
    public void subscribe(MaybeEmitter callback) throws Exception {
        store.clearAll(callback);
    }
}
