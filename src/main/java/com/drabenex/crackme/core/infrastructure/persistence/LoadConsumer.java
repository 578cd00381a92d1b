/*
 * Holds a Maybe emitter until a SQLiteDatabase is supplied, then calls
 * SqliteMessageRepository.loadAll with both. The load and its result signal therefore happen
 * within the caller's database step.
 */
package com.drabenex.crackme.core.infrastructure.persistence;

import android.database.sqlite.SQLiteDatabase;

import com.annimon.stream.function.Consumer;

import io.reactivex.MaybeEmitter;

final class LoadConsumer implements Consumer {

    private final SqliteMessageRepository store;
    private final MaybeEmitter callback;

    private LoadConsumer(SqliteMessageRepository store, MaybeEmitter callback) {
        this.store = store;
        this.callback = callback;
    }

    public static Consumer create(SqliteMessageRepository store, MaybeEmitter callback) {
        return new LoadConsumer(store, callback);
    }

    @Override
    public void accept(Object o) {
        // Fails with ClassCastException if the argument is not a SQLiteDatabase.
        store.loadAll(callback, (SQLiteDatabase) o);
    }
}
