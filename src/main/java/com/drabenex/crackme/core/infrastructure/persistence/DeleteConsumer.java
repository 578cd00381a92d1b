/*
 * Binds a key and a Maybe emitter into a Consumer that later receives an open SQLiteDatabase. It
 * forwards all three to SqliteMessageRepository.deleteByKey, so the caller chooses when, and with
 * which connection, the deletion runs.
 */
package com.drabenex.crackme.core.infrastructure.persistence;

import android.database.sqlite.SQLiteDatabase;

import com.annimon.stream.function.Consumer;

import io.reactivex.MaybeEmitter;

final class DeleteConsumer implements Consumer {

    private final SqliteMessageRepository store;
    private final String key;
    private final MaybeEmitter callback;

    private DeleteConsumer(SqliteMessageRepository store, String key, MaybeEmitter callback) {
        this.store = store;
        this.key = key;
        this.callback = callback;
    }

    public static Consumer create(SqliteMessageRepository store, String key, MaybeEmitter callback) {
        return new DeleteConsumer(store, key, callback);
    }

    @Override
    public void accept(Object o) {
        // The argument must be a SQLiteDatabase, or a ClassCastException is thrown before
        // deleteByKey runs.
        store.deleteByKey(key, callback, (SQLiteDatabase) o);
    }
}
