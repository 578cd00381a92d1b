/*
 * Defers SqliteMessageRepository.emitNamedKey for one key into a Single source, calling it on each
 * subscription with that subscriber's emitter. The Single ends only when emitNamedKey signals on
 * that emitter.
 */
package com.drabenex.crackme.core.infrastructure.persistence;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class NamedKeyEmitter implements SingleOnSubscribe {

    private final SqliteMessageRepository store;
    private final String key;

    private NamedKeyEmitter(SqliteMessageRepository store, String key) {
        this.store = store;
        this.key = key;
    }

    public static SingleOnSubscribe create(SqliteMessageRepository store, String key) {
        return new NamedKeyEmitter(store, key);
    }

    @Override
    public void subscribe(SingleEmitter emitter) throws Exception {
        store.emitNamedKey(key, emitter);
    }
}
