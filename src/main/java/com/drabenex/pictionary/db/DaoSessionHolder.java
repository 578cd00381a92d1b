/*
 * Opens the app's greenDAO database once and keeps one DaoSession in a static field shared by
 * every instance. The first constructor call builds the session from its Context; later
 * constructions reuse that session and ignore their own Context.
 */
package com.drabenex.pictionary.db;

import android.content.Context;

import com.drabenex.pictionary.db.entity.DaoMaster;
import com.drabenex.pictionary.db.entity.DaoSession;

import org.greenrobot.greendao.database.Database;

public class DaoSessionHolder {

    private final String databaseName = "pictionary_db";
    private static DaoSession session;

    public DaoSessionHolder(Context context) {
        if (session == null) {
            Database db = new PictionaryOpenHelper(context, databaseName).getWritableDb();
            DaoMaster    daoMaster = new DaoMaster(db);
            session = daoMaster.newSession();
        }
    }

    public DaoSession getSession() {
        return session;
    }
}
