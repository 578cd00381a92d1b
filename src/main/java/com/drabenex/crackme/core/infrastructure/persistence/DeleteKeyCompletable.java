package com.drabenex.crackme.core.infrastructure.persistence;

import io.b.k_2;
import io.b.m;

/**
 * Defers store.deleteKey for a fixed key, so nothing is deleted until it is invoked.
 */
final class DeleteKeyCompletable implements m {

    private final SqliteMessageRepository store;
    private final String key;

    private DeleteKeyCompletable(SqliteMessageRepository store, String key) {
        this.store = store;
        this.key = key;
    }

    public static m create(SqliteMessageRepository store, String key) {
        return new DeleteKeyCompletable(store, key);
    }

    @Override
    public void a(k_2 callback) throws Exception {
        store.deleteKey(key, callback);
    }
}
