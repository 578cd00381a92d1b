package com.drabenex.crackme.core.infrastructure.persistence;

import android.database.sqlite.SQLiteDatabase;

import com.c.a.a.d_2;

import io.b.k_2;

/**
 * Binds key and callback for readKey, while the database comes from the accept argument, which
 * must be a SQLiteDatabase.
 */
final class ReadConsumer implements d_2 {

    private final SqliteMessageRepository store;
    private final String key;
    private final k_2 callback;

    private ReadConsumer(SqliteMessageRepository store, String key, k_2 callback) {
        this.store = store;
        this.key = key;
        this.callback = callback;
    }

    public static d_2 create(SqliteMessageRepository store, String key, k_2 callback) {
        return new ReadConsumer(store, key, callback);
    }

    @Override
    public void accept(Object o) {
        store.readKey(key, callback, (SQLiteDatabase) o);
    }
}
