package com.drabenex.crackme.core.infrastructure.persistence;

import io.b.k_2;
import io.b.m;

/**
 * Defers store.clearAll and captures nothing but the store, so every invocation forwards the same
 * way.
 */
final class ClearCompletable implements m {

    private final SqliteMessageRepository store;

    private ClearCompletable(SqliteMessageRepository store) {
        this.store = store;
    }

    public static m create(SqliteMessageRepository store) {
        return new ClearCompletable(store);
    }

    @Override
    public void a(k_2 callback) throws Exception {
        store.clearAll(callback);
    }
}
