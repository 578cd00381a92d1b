package com.drabenex.crackme.core.infrastructure.persistence;

import android.database.sqlite.SQLiteDatabase;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.core.message.Message2;

final class EntityConsumer implements Consumer {

    private final SqliteMessageRepository store;
    private final Message2 entity;

    private EntityConsumer(SqliteMessageRepository store, Message2 entity) {
        this.store = store;
        this.entity = entity;
    }

    public static Consumer create(SqliteMessageRepository store, Message2 entity) {
        return new EntityConsumer(store, entity);
    }

    /**
     * The argument must be a SQLiteDatabase, or a ClassCastException is thrown before saveEntity
     * runs with the captured Message2.
     */
    @Override
    public void accept(Object o) {
        store.saveEntity(entity, (SQLiteDatabase) o);
    }
}
