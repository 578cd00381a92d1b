package com.drabenex.crackme.core.infrastructure.persistence;

import android.database.sqlite.SQLiteDatabase;

import com.c.a.a.d_2;

import io.b.v;

import java.util.List;

/**
 * Binds a list and an emitter at creation, so every accept reports through that same emitter.
 */
final class ListEntryConsumer implements d_2 {

    private final SqliteMessageRepository store;
    private final List list;
    private final v emitter;

    private ListEntryConsumer(SqliteMessageRepository store, List list, v emitter) {
        this.store = store;
        this.list = list;
        this.emitter = emitter;
    }

    public static d_2 create(SqliteMessageRepository store, List list, v emitter) {
        return new ListEntryConsumer(store, list, emitter);
    }

    /**
     * The argument must be a SQLiteDatabase.
     */
    @Override
    public void accept(Object o) {
        store.emitListEntries(list, emitter, (SQLiteDatabase) o);
    }
}
