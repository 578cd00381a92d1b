package com.drabenex.crackme.core.infrastructure.persistence;

import android.database.sqlite.SQLiteDatabase;

import com.c.a.a.d_2;

import io.b.k_2;

/**
 * Binds a callback for loadAll, while the database is supplied on each accept call and must be a
 * SQLiteDatabase.
 */
final class LoadConsumer implements d_2 {

    private final SqliteMessageRepository store;
    private final k_2 callback;

    private LoadConsumer(SqliteMessageRepository store, k_2 callback) {
        this.store = store;
        this.callback = callback;
    }

    public static d_2 create(SqliteMessageRepository store, k_2 callback) {
        return new LoadConsumer(store, callback);
    }

    @Override
    public void accept(Object o) {
        store.loadAll(callback, (SQLiteDatabase) o);
    }
}
