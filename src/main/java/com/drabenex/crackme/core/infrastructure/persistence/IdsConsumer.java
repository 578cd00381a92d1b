/*
 * Captures a key and an id array and, when handed a SQLiteDatabase, passes them to
 * SqliteMessageRepository.putIds. The array is kept by reference, so changes the caller makes
 * before accept are what putIds sees.
 */
package com.drabenex.crackme.core.infrastructure.persistence;

import android.database.sqlite.SQLiteDatabase;

import com.annimon.stream.function.Consumer;

final class IdsConsumer implements Consumer {

    private final SqliteMessageRepository store;
    private final String key;
    private final long[] ids;

    private IdsConsumer(SqliteMessageRepository store, String key, long[] ids) {
        this.store = store;
        this.key = key;
        this.ids = ids;
    }

    public static Consumer create(SqliteMessageRepository store, String key, long[] ids) {
        return new IdsConsumer(store, key, ids);
    }

    @Override
    public void accept(Object o) {
        store.putIds(key, ids, (SQLiteDatabase) o);
    }
}
