/*
 * Carries a key and a Maybe emitter until given a SQLiteDatabase, then calls
 * SqliteMessageRepository.readKey with them. readKey then answers the Maybe from the supplied
 * connection.
 */
package com.drabenex.crackme.core.infrastructure.persistence;

import android.database.sqlite.SQLiteDatabase;

import com.annimon.stream.function.Consumer;

import io.reactivex.MaybeEmitter;

final class ReadConsumer implements Consumer {

    private final SqliteMessageRepository store;
    private final String key;
    private final MaybeEmitter callback;

    private ReadConsumer(SqliteMessageRepository store, String key, MaybeEmitter callback) {
        this.store = store;
        this.key = key;
        this.callback = callback;
    }

    public static Consumer create(SqliteMessageRepository store, String key, MaybeEmitter callback) {
        return new ReadConsumer(store, key, callback);
    }

    @Override
    public void accept(Object o) {
        // Throws ClassCastException before readKey if the argument is not a SQLiteDatabase.
        store.readKey(key, callback, (SQLiteDatabase) o);
    }
}
