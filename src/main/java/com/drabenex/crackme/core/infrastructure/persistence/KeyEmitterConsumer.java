/*
 * Pairs a key with a Single emitter and waits for a SQLiteDatabase. accept then calls
 * SqliteMessageRepository.emitKeyFromDatabase, so the Single is answered from within the code that
 * supplied the open database.
 */
package com.drabenex.crackme.core.infrastructure.persistence;

import android.database.sqlite.SQLiteDatabase;

import com.annimon.stream.function.Consumer;

import io.reactivex.SingleEmitter;

final class KeyEmitterConsumer implements Consumer {

    private final SqliteMessageRepository store;
    private final String key;
    private final SingleEmitter emitter;

    private KeyEmitterConsumer(SqliteMessageRepository store, String key, SingleEmitter emitter) {
        this.store = store;
        this.key = key;
        this.emitter = emitter;
    }

    public static Consumer create(SqliteMessageRepository store, String key, SingleEmitter emitter) {
        return new KeyEmitterConsumer(store, key, emitter);
    }

    @Override
    public void accept(Object o) {
        // Any other argument type throws ClassCastException before the repository is reached.
        store.emitKeyFromDatabase(key, emitter, (SQLiteDatabase) o);
    }
}
