/*
 * Defines the database schema at version 3 with four tables and hands out sessions over it.
 * Creating and dropping tables runs each DAO's static table method in the same fixed order. The
 * constructor registers the same four DAO classes, so every session built from this master finds a
 * configuration for each one. The nested helper creates all tables when the database file is first
 * made, and every session shares the master's database and configuration map.
 */
package com.drabenex.pictionary.db.entity;

import android.content.Context;
import android.util.Log;

/**
 * Master of DAO (schema version 3): knows all DAOs.
 */
public class DaoMaster extends org.greenrobot.greendao.AbstractDaoMaster {
    /**
     * Passed to both the open helper and the base master, so raising it makes the helper see the
     * stored database as an older version.
     */
    public static final int SCHEMA_VERSION = 3;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        OpponentsListEntityDao.createTable(db, ifNotExists);
        DrawingDao.createTable(db, ifNotExists);
        WalletEntityDao.createTable(db, ifNotExists);
        AmplitudeEventsToSampleEntityDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        OpponentsListEntityDao.dropTable(db, ifExists);
        DrawingDao.dropTable(db, ifExists);
        WalletEntityDao.dropTable(db, ifExists);
        AmplitudeEventsToSampleEntityDao.dropTable(db, ifExists);
    }

    /**
     * Defines only creation and leaves upgrade handling to subclasses.
     */
    public static abstract class OpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Uses false because a brand-new database has no tables yet, so plain CREATE TABLE is
            // enough.
            createAllTables(db, false);
        }
    }

    public DaoMaster(org.greenrobot.greendao.database.Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(OpponentsListEntityDao.class);
        registerDaoClass(DrawingDao.class);
        registerDaoClass(WalletEntityDao.class);
        registerDaoClass(AmplitudeEventsToSampleEntityDao.class);
    }

    public DaoSession newSession() {
        // Session scope makes each session cache entities by key, so loading the same key twice
        // returns the same object.
        return new DaoSession(db, org.greenrobot.greendao.identityscope.IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(org.greenrobot.greendao.identityscope.IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
