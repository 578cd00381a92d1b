/*
 * Waits for a SQLiteDatabase, then calls SqliteMessageRepository.saveAll with it and the captured
 * Maybe emitter. saveAll therefore runs against the caller's open database and signals the Maybe
 * there.
 */
package com.drabenex.crackme.core.infrastructure.persistence;

import android.database.sqlite.SQLiteDatabase;

import com.annimon.stream.function.Consumer;

import io.reactivex.MaybeEmitter;

final class SaveConsumer implements Consumer {

    private final SqliteMessageRepository store;
    private final MaybeEmitter callback;

    private SaveConsumer(SqliteMessageRepository store, MaybeEmitter callback) {
        this.store = store;
        this.callback = callback;
    }

    public static Consumer create(SqliteMessageRepository store, MaybeEmitter callback) {
        return new SaveConsumer(store, callback);
    }

    @Override
    public void accept(Object o) {
        // A non-SQLiteDatabase argument throws ClassCastException first.
        store.saveAll(callback, (SQLiteDatabase) o);
    }
}
