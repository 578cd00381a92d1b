package com.drabenex.crackme.core.infrastructure.persistence;

import io.b.k_2;
import io.b.m;

/**
 * Defers store.refresh and captures only the store, so every invocation forwards the same way.
 */
final class RefreshCompletable implements m {

    private final SqliteMessageRepository store;

    private RefreshCompletable(SqliteMessageRepository store) {
        this.store = store;
    }

    public static m create(SqliteMessageRepository store) {
        return new RefreshCompletable(store);
    }

    @Override
    public void a(k_2 callback) throws Exception {
        store.refresh(callback);
    }
}
