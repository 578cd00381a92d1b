/*
 * Given a SQLiteDatabase, hands the captured list to the static
 * SqliteMessageRepository.deleteMessages. The list is held by reference, so changes the caller
 * makes before accept are seen.
 */
package com.drabenex.crackme.core.infrastructure.persistence;

import android.database.sqlite.SQLiteDatabase;

import com.annimon.stream.function.Consumer;

import java.util.List;

final class ListConsumer implements Consumer {

    private final List list;

    private ListConsumer(List list) {
        this.list = list;
    }

    public static Consumer create(List list) {
        return new ListConsumer(list);
    }

    @Override
    public void accept(Object o) {
        SqliteMessageRepository.deleteMessages(list, (SQLiteDatabase) o);
    }

}
