package com.drabenex.crackme.core.infrastructure.persistence;

import io.b.v;
import io.b.x;

/**
 * Holds one key and defers store.emitKey until invoked, so creating it does no store work.
 */
final class KeyEmitter implements x {

    private final SqliteMessageRepository store;
    private final String key;

    private KeyEmitter(SqliteMessageRepository store, String key) {
        this.store = store;
        this.key = key;
    }

    public static x create(SqliteMessageRepository store, String key) {
        return new KeyEmitter(store, key);
    }

    @Override
    public void a(v emitter) throws Exception {
        store.emitKey(key, emitter);
    }
}
