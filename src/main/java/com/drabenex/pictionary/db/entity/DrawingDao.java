/*
 * greenDAO data access object mapping DrawingEntity to the DRAWING table, keyed by a Long. The
 * property sketchId is the entity's id and is stored in _id, an INTEGER PRIMARY KEY that SQLite
 * treats as the row id. bindValues writes an entity into a statement, readEntity reads one back,
 * and the key methods use that same id, so a drawing inserted without an id gets SQLite's row id
 * set on it.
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
 * DAO for table "DRAWING".
 */
public class DrawingDao extends AbstractDao<DrawingEntity, Long> {

    public static final String TABLENAME = "DRAWING";

    /**
     * Properties of entity DrawingEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary-key flag is true and the column is _id, so DrawingLocalStore's query on
         * sketchId is a lookup by primary key.
         */
        public final static Property sketchId = new Property(0, Long.class, "sketchId", true, "_id");
        public final static Property sketchUrl = new Property(1, String.class, "sketchUrl", false, "SKETCH_URL");
        public final static Property canvasSize = new Property(2, int.class, "canvasSize", false, "CANVAS_SIZE");
        public final static Property segments = new Property(3, String.class, "segments", false, "SEGMENTS");
    }


    public DrawingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id the row id, so an insert with a null _id lets SQLite
        // choose one, normally one more than the largest existing _id.
        db.execSQL("CREATE TABLE " + constraint + "\"DRAWING\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: sketchId
                "\"SKETCH_URL\" TEXT," + // 1: sketchUrl
                "\"CANVAS_SIZE\" INTEGER NOT NULL ," + // 2: canvasSize
                "\"SEGMENTS\" TEXT);"); // 3: segments
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRAWING\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DrawingEntity entity) {
        stmt.clearBindings();

        // A null id leaves slot 1 unbound, so _id is NULL and SQLite assigns it. clearBindings
        // above keeps an earlier entity's id from staying bound.
        Long sketchId = entity.getId();
        if (sketchId != null) {
            stmt.bindLong(1, sketchId);
        }

        String sketchUrl = entity.getSketchUrl();
        if (sketchUrl != null) {
            stmt.bindString(2, sketchUrl);
        }
        // canvasSize is a primitive int and CANVAS_SIZE is NOT NULL, so it is always bound.
        stmt.bindLong(3, entity.getCanvasSize());

        String segments = entity.getSegments();
        if (segments != null) {
            stmt.bindString(4, segments);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DrawingEntity entity) {
        // Same binding as the overload above, for a raw Android SQLiteStatement.
        stmt.clearBindings();

        Long sketchId = entity.getId();
        if (sketchId != null) {
            stmt.bindLong(1, sketchId);
        }

        String sketchUrl = entity.getSketchUrl();
        if (sketchUrl != null) {
            stmt.bindString(2, sketchUrl);
        }
        stmt.bindLong(3, entity.getCanvasSize());

        String segments = entity.getSegments();
        if (segments != null) {
            stmt.bindString(4, segments);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public DrawingEntity readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 to offset+3. A NULL _id, SKETCH_URL or SEGMENTS becomes null.
        DrawingEntity entity = new DrawingEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // sketchId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sketchUrl
                cursor.getInt(offset + 2), // canvasSize
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // segments
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(DrawingEntity entity, long rowId) {
        // Writes SQLite's row id back as the entity's id. For example, an insert with a null id
        // into a table whose largest _id is 7 sets the id to 8.
        entity.setId(Long.valueOf(rowId));
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(DrawingEntity entity) {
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
    public boolean hasKey(DrawingEntity entity) {
        // A null id counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public void readEntity(Cursor cursor, DrawingEntity entity, int offset) {
        // Refills an existing entity using the same columns and null handling as readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSketchUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCanvasSize(cursor.getInt(offset + 2));
        entity.setSegments(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }
}
