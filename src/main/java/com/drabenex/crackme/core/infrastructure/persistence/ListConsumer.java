package com.drabenex.crackme.core.infrastructure.persistence;

import android.database.sqlite.SQLiteDatabase;

import com.c.a.a.d_2;

import java.util.List;

final class ListConsumer implements d_2 {

    private final List list;

    private ListConsumer(List list) {
        this.list = list;
    }

    public static d_2 create(List list) {
        return new ListConsumer(list);
    }

    /**
     * deleteMessages is static and needs no store, and the list is held by reference, not copied
     * here.
     */
    @Override
    public void accept(Object o) {
        SqliteMessageRepository.deleteMessages(list, (SQLiteDatabase) o);
    }

}
