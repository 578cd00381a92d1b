/*
 * greenDAO data access object mapping WalletEntity to the WALLET table, keyed by the text column
 * ID. bindValues writes an entity's id, currency and amount into the columns ID, CURRENCY and
 * AMOUNT, and readEntity reads them back in that order. The key is the entity's own id, so the row
 * id SQLite assigns is not used.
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
 * DAO for table "WALLET".
 */
public class WalletEntityDao extends AbstractDao<WalletEntity, String> {

    public static final String TABLENAME = "WALLET";

    /**
     * Properties of entity WalletEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * amount is an Integer property, so a wallet can have no amount at all, stored as NULL and
         * kept distinct from 0.
         */
        public final static Property id = new Property(0, String.class, "id", true, "ID");
        public final static Property currency = new Property(1, String.class, "currency", false, "CURRENCY");
        public final static Property amount = new Property(2, Integer.class, "amount", false, "AMOUNT");
    }


    public WalletEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only ID is NOT NULL; CURRENCY and AMOUNT accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"WALLET\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"CURRENCY\" TEXT," + // 1: currency
                "\"AMOUNT\" INTEGER);"); // 2: amount
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WALLET\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, WalletEntity entity) {
        // Unbound slots are stored as NULL. Clearing first stops a value from an earlier entity
        // being reused when a field here is null.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindString(2, currency);
        }

        // A non-null amount is widened to long for binding; for example, 250 binds as 250L.
        Integer amount = entity.getAmount();
        if (amount != null) {
            stmt.bindLong(3, amount);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WalletEntity entity) {
        // Same binding as the overload above, for a raw Android SQLiteStatement.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindString(2, currency);
        }

        Integer amount = entity.getAmount();
        if (amount != null) {
            stmt.bindLong(3, amount);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the ID text at offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public WalletEntity readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 to offset+2. A NULL AMOUNT becomes a null Integer rather than 0,
        // because isNull is checked before getInt.
        WalletEntity entity = new WalletEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // currency
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // amount
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final String updateKeyAfterInsert(WalletEntity entity, long rowId) {
        // Returns the entity's own text id and ignores the SQLite row id.
        return entity.getId();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(WalletEntity entity) {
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
    public boolean hasKey(WalletEntity entity) {
        // An entity with a null id has no key, and inserting it fails because ID is NOT NULL.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public void readEntity(Cursor cursor, WalletEntity entity, int offset) {
        // Refills an existing entity using the same columns and null handling as readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCurrency(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAmount(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
    }
}
