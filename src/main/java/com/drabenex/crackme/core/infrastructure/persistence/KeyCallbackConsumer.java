/*
 * Holds a key and a Maybe emitter until a SQLiteDatabase arrives, then calls
 * SqliteMessageRepository.notifyKey with all three. This lets the repository finish the Maybe from
 * inside whatever step supplies the connection.
 */
package com.drabenex.crackme.core.infrastructure.persistence;

import android.database.sqlite.SQLiteDatabase;

import com.annimon.stream.function.Consumer;

import io.reactivex.MaybeEmitter;

final class KeyCallbackConsumer implements Consumer {

    private final SqliteMessageRepository store;
    private final String key;
    private final MaybeEmitter callback;

    private KeyCallbackConsumer(SqliteMessageRepository store, String key, MaybeEmitter callback) {
        this.store = store;
        this.key = key;
        this.callback = callback;
    }

    public static Consumer create(SqliteMessageRepository store, String key, MaybeEmitter callback) {
        return new KeyCallbackConsumer(store, key, callback);
    }

    @Override
    public void accept(Object o) {
        // A non-SQLiteDatabase argument throws ClassCastException before notifyKey is called.
        store.notifyKey(key, callback, (SQLiteDatabase) o);
    }
}
