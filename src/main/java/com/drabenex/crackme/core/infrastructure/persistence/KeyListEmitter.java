/*
 * Wraps SqliteMessageRepository.emitKeyList for one key as a Single source, called afresh on each
 * subscription with that subscriber's emitter. The emitted value is whatever emitKeyList puts on
 * the emitter.
 */
package com.drabenex.crackme.core.infrastructure.persistence;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class KeyListEmitter implements SingleOnSubscribe {

    private final SqliteMessageRepository store;
    private final String key;

    private KeyListEmitter(SqliteMessageRepository store, String key) {
        this.store = store;
        this.key = key;
    }

    public static SingleOnSubscribe create(SqliteMessageRepository store, String key) {
        return new KeyListEmitter(store, key);
    }

    @Override
    public void subscribe(SingleEmitter emitter) throws Exception {
        store.emitKeyList(key, emitter);
    }
}
