package com.drabenex.crackme.core.infrastructure.persistence;

import io.b.k_2;
import io.b.m;

/**
 * Defers store.completeKey for a fixed key and passes on the callback it receives unchanged.
 */
final class KeyCompletable implements m {

    private final SqliteMessageRepository store;
    private final String key;

    private KeyCompletable(SqliteMessageRepository store, String key) {
        this.store = store;
        this.key = key;
    }

    public static m create(SqliteMessageRepository store, String key) {
        return new KeyCompletable(store, key);
    }

    @Override
    public void a(k_2 callback) throws Exception {
        store.completeKey(key, callback);
    }
}
