package com.drabenex.crackme.core.infrastructure.persistence;

import io.b.v;
import io.b.x;

/**
 * Captures key and value so that store.emitKeyValue runs only when invoked, once per call, and
 * never at creation.
 */
final class KeyPairEmitter implements x {

    private final SqliteMessageRepository store;
    private final String key;
    private final String value;

    private KeyPairEmitter(SqliteMessageRepository store, String key, String value) {
        this.store = store;
        this.key = key;
        this.value = value;
    }

    public static x create(SqliteMessageRepository store, String key, String value) {
        return new KeyPairEmitter(store, key, value);
    }

    @Override
    public void a(v emitter) throws Exception {
        store.emitKeyValue(key, value, emitter);
    }
}
