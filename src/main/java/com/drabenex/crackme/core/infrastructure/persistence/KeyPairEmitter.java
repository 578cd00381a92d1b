/*
 * Captures a key and a value. On each subscription it passes both, with the subscriber's Single
 * emitter, to SqliteMessageRepository.emitKeyValue, which decides the emitted result; nothing runs
 * before subscription.
 */
package com.drabenex.crackme.core.infrastructure.persistence;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class KeyPairEmitter implements SingleOnSubscribe {

    private final SqliteMessageRepository store;
    private final String key;
    private final String value;

    private KeyPairEmitter(SqliteMessageRepository store, String key, String value) {
        this.store = store;
        this.key = key;
        this.value = value;
    }

    public static SingleOnSubscribe create(SqliteMessageRepository store, String key, String value) {
        return new KeyPairEmitter(store, key, value);
    }

    @Override
    public void subscribe(SingleEmitter emitter) throws Exception {
        store.emitKeyValue(key, value, emitter);
    }
}
