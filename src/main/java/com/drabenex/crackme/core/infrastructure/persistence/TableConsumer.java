/*
 * Given a SQLiteDatabase, calls the static SqliteMessageRepository.dropTable with the captured
 * table name. It carries no emitter, so nothing is signalled back.
 */
package com.drabenex.crackme.core.infrastructure.persistence;

import android.database.sqlite.SQLiteDatabase;

import com.annimon.stream.function.Consumer;

final class TableConsumer implements Consumer {

    private final String table;

    private TableConsumer(String table) {
        this.table = table;
    }

    public static Consumer create(String table) {
        return new TableConsumer(table);
    }

    @Override
    public void accept(Object o) {
        SqliteMessageRepository.dropTable(table, (SQLiteDatabase) o);
    }
}
