/*
 * greenDAO data access object mapping AmplitudeEventsToSampleEntity to the
 * AMPLITUDE_EVENTS_TO_SAMPLE table, which has four columns and no primary key. createTable and
 * dropTable issue the schema SQL, bindValues writes an entity into a statement, and readEntity
 * builds or refills one from a cursor, all in the column order 0 to 3 from Properties. The key
 * type is Void, so the key methods here give null or false.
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
 * DAO for table "AMPLITUDE_EVENTS_TO_SAMPLE".
 */
public class AmplitudeEventsToSampleEntityDao extends AbstractDao<AmplitudeEventsToSampleEntity, Void> {

    public static final String TABLENAME = "AMPLITUDE_EVENTS_TO_SAMPLE";

    /**
     * Properties of entity AmplitudeEventsToSampleEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag (false for all
         * four) and column name.
         */
        public final static Property list = new Property(0, String.class, "list", false, "LIST");
        public final static Property lastUpdate = new Property(1, long.class, "lastUpdate", false, "LAST_UPDATE");
        public final static Property ttl = new Property(2, long.class, "ttl", false, "TTL");
        public final static Property unit = new Property(3, String.class, "unit", false, "UNIT");
    }


    public AmplitudeEventsToSampleEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS, so repeating the call on
        // an existing table is not an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"AMPLITUDE_EVENTS_TO_SAMPLE\" (" + //
                "\"LIST\" TEXT," + // 0: list
                "\"LAST_UPDATE\" INTEGER NOT NULL ," + // 1: lastUpdate
                "\"TTL\" INTEGER NOT NULL ," + // 2: ttl
                "\"UNIT\" TEXT);"); // 3: unit
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AMPLITUDE_EVENTS_TO_SAMPLE\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AmplitudeEventsToSampleEntity entity) {
        // Clearing first means a null list or unit leaves its slot unbound and is stored as NULL,
        // not as a value left from earlier use of the statement. Slots are 1-based, so ordinal 0
        // binds at slot 1.
        stmt.clearBindings();

        String list = entity.getList();
        if (list != null) {
            stmt.bindString(1, list);
        }
        stmt.bindLong(2, entity.getLastUpdate());
        stmt.bindLong(3, entity.getTtl());

        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(4, unit);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AmplitudeEventsToSampleEntity entity) {
        // Same binding as the overload above, for a raw Android SQLiteStatement.
        stmt.clearBindings();

        String list = entity.getList();
        if (list != null) {
            stmt.bindString(1, list);
        }
        stmt.bindLong(2, entity.getLastUpdate());
        stmt.bindLong(3, entity.getTtl());

        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(4, unit);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public AmplitudeEventsToSampleEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so with offset 4, list is
        // read from column 4 and ttl from column 6.
        AmplitudeEventsToSampleEntity entity = new AmplitudeEventsToSampleEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // list
                cursor.getLong(offset + 1), // lastUpdate
                cursor.getLong(offset + 2), // ttl
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // unit
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Void updateKeyAfterInsert(AmplitudeEventsToSampleEntity entity, long rowId) {
        // The row id SQLite assigns is dropped, because the entity has no field to hold it.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(AmplitudeEventsToSampleEntity entity) {
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(AmplitudeEventsToSampleEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public void readEntity(Cursor cursor, AmplitudeEventsToSampleEntity entity, int offset) {
        // Fills an existing object using the same columns and null handling as the readEntity
        // above.
        entity.setList(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLastUpdate(cursor.getLong(offset + 1));
        entity.setTtl(cursor.getLong(offset + 2));
        entity.setUnit(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }
}
