/*
 * Wraps SqliteMessageRepository.deleteKey for one fixed key as a Maybe source. Each subscription
 * calls deleteKey afresh with its own emitter, so subscribing twice runs the operation twice.
 */
package com.drabenex.crackme.core.infrastructure.persistence;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

final class DeleteKeyCompletable implements MaybeOnSubscribe {

    private final SqliteMessageRepository store;
    private final String key;

    private DeleteKeyCompletable(SqliteMessageRepository store, String key) {
        this.store = store;
        this.key = key;
    }

    public static MaybeOnSubscribe create(SqliteMessageRepository store, String key) {
        return new DeleteKeyCompletable(store, key);
    }

    @Override
    public void subscribe(MaybeEmitter callback) throws Exception {
        store.deleteKey(key, callback);
    }
}
