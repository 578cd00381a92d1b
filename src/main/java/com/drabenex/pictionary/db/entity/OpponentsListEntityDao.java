/*
 * greenDAO data access object mapping OpponentsListEntity to the OPPONENTS_LIST table, keyed by
 * the text column ID. LIST holds the entity's opponents value and EXPIRATION_DATE holds the value
 * behind getName and setName, so the property names and accessor names differ. bindValues and
 * readEntity use the column order 0 to 3 from Properties. The key is always the entity's own id,
 * never a row id from SQLite.
 */
package com.drabenex.pictionary.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "OPPONENTS_LIST".
 */
public class OpponentsListEntityDao extends AbstractDao<OpponentsListEntity, String> {

    public static final String TABLENAME = "OPPONENTS_LIST";

    /**
     * Properties of entity OpponentsListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only id has the primary-key flag; the other three are plain columns at ordinals 1 to 3.
         */
        public final static Property id = new Property(0, String.class, "id", true, "ID");
        public final static Property list = new Property(1, String.class, "list", false, "LIST");
        public final static Property expirationDate = new Property(2, String.class, "expirationDate", false, "EXPIRATION_DATE");
        public final static Property cursor = new Property(3, int.class, "cursor", false, "CURSOR");
    }


    public OpponentsListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is TEXT PRIMARY KEY NOT NULL, so an entity with a null id cannot be inserted, and a
        // second plain insert with the same id conflicts with the existing row. CURSOR is NOT NULL
        // as well.
        db.execSQL("CREATE TABLE " + constraint + "\"OPPONENTS_LIST\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"LIST\" TEXT," + // 1: list
                "\"EXPIRATION_DATE\" TEXT," + // 2: expirationDate
                "\"CURSOR\" INTEGER NOT NULL );"); // 3: cursor
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OPPONENTS_LIST\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OpponentsListEntity entity) {
        // Clearing first lets a null field stay unbound and be stored as NULL, instead of keeping
        // a value from earlier use of the statement.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String opponents = entity.getOpponents();
        if (opponents != null) {
            stmt.bindString(2, opponents);
        }

        // Slot 3, the EXPIRATION_DATE column, is filled from getName.
        String expirationDate = entity.getName();
        if (expirationDate != null) {
            stmt.bindString(3, expirationDate);
        }
        stmt.bindLong(4, entity.getCursor());
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OpponentsListEntity entity) {
        // Same binding as the overload above, for a raw Android SQLiteStatement.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String opponents = entity.getOpponents();
        if (opponents != null) {
            stmt.bindString(2, opponents);
        }

        String expirationDate = entity.getName();
        if (expirationDate != null) {
            stmt.bindString(3, expirationDate);
        }
        stmt.bindLong(4, entity.getCursor());
    }

    /**
     * @inheritdoc
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public OpponentsListEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start, so with offset 2, ID is read from column 2
        // and the CURSOR column from column 5. The fourth constructor argument is that int column,
        // not the Cursor.
        OpponentsListEntity entity = new OpponentsListEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // opponents
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // expirationDate
                cursor.getInt(offset + 3) // cursor
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final String updateKeyAfterInsert(OpponentsListEntity entity, long rowId) {
        // rowId is ignored, because the key is the text id the entity already carries.
        return entity.getId();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(OpponentsListEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(OpponentsListEntity entity) {
        // A null id means the entity has no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public void readEntity(Cursor cursor, OpponentsListEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOpponents(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // EXPIRATION_DATE goes back into setName, matching bindValues.
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCursor(cursor.getInt(offset + 3));
    }
}
