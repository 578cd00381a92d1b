package com.drabenex.crackme.core.infrastructure.persistence;

import android.database.sqlite.SQLiteDatabase;

import com.c.a.a.d_2;

import io.b.k_2;

/**
 * Binds key and callback for deleteByKey, while the database arrives on each accept call and must
 * be a SQLiteDatabase.
 */
final class DeleteConsumer implements d_2 {

    private final SqliteMessageRepository store;
    private final String key;
    private final k_2 callback;

    private DeleteConsumer(SqliteMessageRepository store, String key, k_2 callback) {
        this.store = store;
        this.key = key;
        this.callback = callback;
    }

    public static d_2 create(SqliteMessageRepository store, String key, k_2 callback) {
        return new DeleteConsumer(store, key, callback);
    }

    @Override
    public void accept(Object o) {
        store.deleteByKey(key, callback, (SQLiteDatabase) o);
    }
}
