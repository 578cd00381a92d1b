/*
 * Exposes SqliteMessageRepository.completeKey for one key as a Maybe source. The call waits for
 * subscription and repeats on every subscription, each time with that subscriber's emitter.
 */
package com.drabenex.crackme.core.infrastructure.persistence;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

final class KeyCompletable implements MaybeOnSubscribe {

    private final SqliteMessageRepository store;
    private final String key;

    private KeyCompletable(SqliteMessageRepository store, String key) {
        this.store = store;
        this.key = key;
    }

    public static MaybeOnSubscribe create(SqliteMessageRepository store, String key) {
        return new KeyCompletable(store, key);
    }

    @Override
    public void subscribe(MaybeEmitter callback) throws Exception {
        store.completeKey(key, callback);
    }
}
