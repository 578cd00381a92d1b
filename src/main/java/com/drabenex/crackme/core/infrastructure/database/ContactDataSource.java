package com.drabenex.crackme.core.infrastructure.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.core.config.ServerConfig;
import com.drabenex.crackme.core.config.SessionConfig;

/**
 * The module's SQLite database, named by the storage key: each table creates and upgrades its own
 * schema, and is handed this source when it is built.
 */
public class ContactDataSource extends SQLiteOpenHelper {

    private final DatabaseTable[] tables;

    public ContactDataSource(Context context, DatabaseTable[] tables) {
        super(context, ServerConfig.getStorageKey(), null, SessionConfig.getSchemaVersion());
        this.tables = tables;
        for (DatabaseTable table : tables) {
            table.setDataSource(this).blockingAwait();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        for (DatabaseTable table : tables) {
            table.onCreate(database);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        for (DatabaseTable table : tables) {
            table.onUpgrade(database, oldVersion, newVersion);
        }
    }

    /**
     * Runs the consumer on the writable database; the calls are serialised on this source.
     */
    public synchronized void execute(Consumer<SQLiteDatabase> consumer) {
        consumer.accept(getWritableDatabase());
    }
}
