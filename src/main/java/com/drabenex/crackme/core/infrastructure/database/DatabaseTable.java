package com.drabenex.crackme.core.infrastructure.database;

import android.database.sqlite.SQLiteDatabase;

import io.reactivex.Completable;

/**
 * One table of the module's database: creates and upgrades its schema and is handed the
 * ContactDataSource that opens the database.
 */
public interface DatabaseTable {

    void onCreate(SQLiteDatabase database);

    void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion);

    Completable setDataSource(ContactDataSource dataSource);
}
