package com.drabenex.crackme.core.infrastructure.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Empties every table of the module's database.
 */
public class CacheClient {

    private final ContactDataSource dataSource;

    public CacheClient(ContactDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void clear() {
        dataSource.execute(database -> {
            List<String> tables = new ArrayList<>();
            Cursor cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type='table'"
                    + " AND name NOT LIKE 'android_%' AND name NOT LIKE 'sqlite_%'", null);
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
            cursor.close();
            for (String table : tables) {
                database.delete(table, null, null);
            }
        });
    }
}
