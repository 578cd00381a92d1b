package com.drabenex.crackme.core.infrastructure.persistence;

import android.database.sqlite.SQLiteDatabase;

import com.c.a.a.d_2;

import io.b.v;

/**
 * Binds key and emitter at creation, and each accept hands both, plus the SQLiteDatabase argument,
 * to emitKeyFromDatabase.
 */
final class KeyEmitterConsumer implements d_2 {

    private final SqliteMessageRepository store;
    private final String key;
    private final v emitter;

    private KeyEmitterConsumer(SqliteMessageRepository store, String key, v emitter) {
        this.store = store;
        this.key = key;
        this.emitter = emitter;
    }

    public static d_2 create(SqliteMessageRepository store, String key, v emitter) {
        return new KeyEmitterConsumer(store, key, emitter);
    }

    @Override
    public void accept(Object o) {
        store.emitKeyFromDatabase(key, emitter, (SQLiteDatabase) o);
    }
}
