package com.drabenex.crackme.core.infrastructure.persistence;

import io.b.k_2;
import io.b.m;

/**
 * Defers store.replaceKey for a fixed key, and the callback is supplied only when it is invoked.
 */
final class ReplaceKeyCompletable implements m {

    private final SqliteMessageRepository store;
    private final String key;

    private ReplaceKeyCompletable(SqliteMessageRepository store, String key) {
        this.store = store;
        this.key = key;
    }

    public static m create(SqliteMessageRepository store, String key) {
        return new ReplaceKeyCompletable(store, key);
    }

    @Override
    public void a(k_2 callback) throws Exception {
        store.replaceKey(key, callback);
    }
}
