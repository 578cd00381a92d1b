package com.drabenex.crackme.core.infrastructure.persistence;

import io.b.v;
import io.b.x;

/**
 * Defers store.emitKeyList for one key, so each invocation forwards the same key with the emitter
 * it receives.
 */
final class KeyListEmitter implements x {

    private final SqliteMessageRepository store;
    private final String key;

    private KeyListEmitter(SqliteMessageRepository store, String key) {
        this.store = store;
        this.key = key;
    }

    public static x create(SqliteMessageRepository store, String key) {
        return new KeyListEmitter(store, key);
    }

    @Override
    public void a(v emitter) throws Exception {
        store.emitKeyList(key, emitter);
    }
}
