/*
 * Bundles a list and a Single emitter. On receiving a SQLiteDatabase it calls
 * SqliteMessageRepository.emitListEntries with all three, so the Single can be completed inside
 * the database step.
 */
package com.drabenex.crackme.core.infrastructure.persistence;

import android.database.sqlite.SQLiteDatabase;

import com.annimon.stream.function.Consumer;

import io.reactivex.SingleEmitter;

import java.util.List;

final class ListEntryConsumer implements Consumer {

    private final SqliteMessageRepository store;
    private final List list;
    private final SingleEmitter emitter;

    private ListEntryConsumer(SqliteMessageRepository store, List list, SingleEmitter emitter) {
        this.store = store;
        this.list = list;
        this.emitter = emitter;
    }

    public static Consumer create(SqliteMessageRepository store, List list, SingleEmitter emitter) {
        return new ListEntryConsumer(store, list, emitter);
    }

    @Override
    public void accept(Object o) {
        // A non-SQLiteDatabase argument throws ClassCastException, and emitListEntries never runs.
        store.emitListEntries(list, emitter, (SQLiteDatabase) o);
    }
}
