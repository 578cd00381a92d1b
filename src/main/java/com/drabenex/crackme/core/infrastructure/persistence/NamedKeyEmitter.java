package com.drabenex.crackme.core.infrastructure.persistence;

import io.b.v;
import io.b.x;

/**
 * Defers store.emitNamedKey for one key, so nothing reaches the store until it is invoked.
 */
final class NamedKeyEmitter implements x {

    private final SqliteMessageRepository store;
    private final String key;

    private NamedKeyEmitter(SqliteMessageRepository store, String key) {
        this.store = store;
        this.key = key;
    }

    public static x create(SqliteMessageRepository store, String key) {
        return new NamedKeyEmitter(store, key);
    }

    @Override
    public void a(v emitter) throws Exception {
        store.emitNamedKey(key, emitter);
    }
}
