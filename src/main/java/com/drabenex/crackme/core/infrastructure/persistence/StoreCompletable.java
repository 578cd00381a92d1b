package com.drabenex.crackme.core.infrastructure.persistence;

import io.b.k_2;
import io.b.m;

/**
 * Defers store.storeAll and captures only the store, so every invocation forwards the same way.
 */
final class StoreCompletable implements m {

    private final SqliteMessageRepository store;

    private StoreCompletable(SqliteMessageRepository store) {
        this.store = store;
    }

    public static m create(SqliteMessageRepository store) {
        return new StoreCompletable(store);
    }

    @Override
    public void a(k_2 callback) throws Exception {
        store.storeAll(callback);
    }
}
