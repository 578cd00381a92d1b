package com.drabenex.crackme.core.infrastructure.persistence;

import android.database.sqlite.SQLiteDatabase;

import com.c.a.a.d_2;

final class TableConsumer implements d_2 {

    private final String table;

    private TableConsumer(String table) {
        this.table = table;
    }

    public static d_2 create(String table) {
        return new TableConsumer(table);
    }

    /**
     * dropTable is static and needs no store, and any argument that is not a SQLiteDatabase throws
     * ClassCastException.
     */
    @Override
    public void accept(Object o) {
        SqliteMessageRepository.dropTable(table, (SQLiteDatabase) o);
    }
}
