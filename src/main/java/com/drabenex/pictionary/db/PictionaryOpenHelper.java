/*
 * Opens the greenDAO database under a given name. On a schema version upgrade it drops the tables
 * DaoMaster manages and recreates them, so stored rows do not survive an upgrade.
 */
package com.drabenex.pictionary.db;

import android.content.Context;

import com.drabenex.pictionary.db.entity.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class PictionaryOpenHelper extends DaoMaster.OpenHelper {


    public PictionaryOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        this.onCreate(db);
    }
}
