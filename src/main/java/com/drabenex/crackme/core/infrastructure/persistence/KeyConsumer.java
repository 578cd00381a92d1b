/*
 * Given a SQLiteDatabase, calls the static SqliteMessageRepository.removeKey with the captured
 * key. It holds no repository or emitter, so it reports nothing back.
 */
package com.drabenex.crackme.core.infrastructure.persistence;

import android.database.sqlite.SQLiteDatabase;

import com.annimon.stream.function.Consumer;

final class KeyConsumer implements Consumer {

    private final String key;

    private KeyConsumer(String key) {
        this.key = key;
    }

    public static Consumer create(String key) {
        return new KeyConsumer(key);
    }

    @Override
    public void accept(Object o) {
        SqliteMessageRepository.removeKey(key, (SQLiteDatabase) o);
    }
}
