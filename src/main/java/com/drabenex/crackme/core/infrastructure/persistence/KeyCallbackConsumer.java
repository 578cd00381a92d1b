package com.drabenex.crackme.core.infrastructure.persistence;

import android.database.sqlite.SQLiteDatabase;

import com.c.a.a.d_2;

import io.b.k_2;

/**
 * Binds key and callback at creation, and accept adds the SQLiteDatabase argument and forwards all
 * three to notifyKey.
 */
final class KeyCallbackConsumer implements d_2 {

    private final SqliteMessageRepository store;
    private final String key;
    private final k_2 callback;

    private KeyCallbackConsumer(SqliteMessageRepository store, String key, k_2 callback) {
        this.store = store;
        this.key = key;
        this.callback = callback;
    }

    public static d_2 create(SqliteMessageRepository store, String key, k_2 callback) {
        return new KeyCallbackConsumer(store, key, callback);
    }

    @Override
    public void accept(Object o) {
        store.notifyKey(key, callback, (SQLiteDatabase) o);
    }
}
