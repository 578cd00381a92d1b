package com.drabenex.crackme.core.infrastructure.persistence;

import android.database.sqlite.SQLiteDatabase;

import com.c.a.a.d_2;

import io.b.k_2;

/**
 * Carries a callback fixed at creation into runInTransaction, and the argument must be a
 * SQLiteDatabase or a ClassCastException is thrown.
 */
final class TransactionConsumer implements d_2 {

    private final SqliteMessageRepository store;
    private final k_2 callback;

    private TransactionConsumer(SqliteMessageRepository store, k_2 callback) {
        this.store = store;
        this.callback = callback;
    }

    public static d_2 create(SqliteMessageRepository store, k_2 callback) {
        return new TransactionConsumer(store, callback);
    }

    @Override
    public void accept(Object o) {
        store.runInTransaction(callback, (SQLiteDatabase) o);
    }
}
