/*
 * Defers SqliteMessageRepository.emitKey for a fixed key into a Single source. Each subscriber's
 * emitter goes to emitKey, and the Single finishes only when emitKey signals success or error on
 * it.
 */
package com.drabenex.crackme.core.infrastructure.persistence;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class KeyEmitter implements SingleOnSubscribe {

    private final SqliteMessageRepository store;
    private final String key;

    private KeyEmitter(SqliteMessageRepository store, String key) {
        this.store = store;
        this.key = key;
    }

    public static SingleOnSubscribe create(SqliteMessageRepository store, String key) {
        return new KeyEmitter(store, key);
    }

    @Override
    public void subscribe(SingleEmitter emitter) throws Exception {
        store.emitKey(key, emitter);
    }
}
