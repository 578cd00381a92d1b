package com.drabenex.crackme.core.infrastructure.persistence;

import android.database.sqlite.SQLiteDatabase;

import com.c.a.a.d_2;
import com.drabenex.crackme.core.domain.message.Message;

final class EntityConsumer implements d_2 {

    private final SqliteMessageRepository store;
    private final Message entity;

    private EntityConsumer(SqliteMessageRepository store, Message entity) {
        this.store = store;
        this.entity = entity;
    }

    public static d_2 create(SqliteMessageRepository store, Message entity) {
        return new EntityConsumer(store, entity);
    }

    /**
     * The argument must be a SQLiteDatabase, or a ClassCastException is thrown before saveEntity
     * runs with the captured Message.
     */
    @Override
    public void accept(Object o) {
        store.saveEntity(entity, (SQLiteDatabase) o);
    }
}
