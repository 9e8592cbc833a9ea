/*
 * Maps HeartRateAlertEntity objects to the HEART_RATE_ALERT_ENTITY table for greenDAO: an id key,
 * a Boolean enable flag and an integer hr value. Writes go through bindValues at parameter index
 * ordinal plus one, and reads go through readEntity at offset plus ordinal. The order set in
 * Properties and createTable has to match both. The flag is stored as INTEGER 1 or 0, and a null
 * id is left for SQLite to assign and then copied back in updateKeyAfterInsert.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.HeartRateAlertEntity;

import session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class HeartRateAlertEntityDao extends AbstractDao<HeartRateAlertEntity, Long> {

    public static final String TABLENAME = "HEART_RATE_ALERT_ENTITY";

    /**
     * Properties of entity HeartRateAlertEntity.
     */
    public static class Properties {
        public final static Property IdProperty = new Property(0, Long.class, "id", true, "_id");
        /**
         * SQLite has no boolean type, so ENABLE is an INTEGER column holding 1 or 0.
         */
        public final static Property EnableProperty = new Property(1, Boolean.class, "enable", false, "ENABLE");
        public final static Property HrProperty = new Property(2, Integer.class, "hr", false, "HR");
    }


    public HeartRateAlertEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ENABLE and HR carry no NOT NULL, so either may be missing in a row.
        db.execSQL("CREATE TABLE " + constraint + "\"HEART_RATE_ALERT_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ENABLE\" INTEGER," + // 1: enable
                "\"HR\" INTEGER);"); // 2: hr
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEART_RATE_ALERT_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * An enable value of true binds 1 and false binds 0 at index 2; a null Boolean leaves NULL
     * after clearBindings, which keeps three states.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HeartRateAlertEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Boolean enable = entity.getEnable();
        if (enable != null) {
            stmt.bindLong(2, enable ? 1L : 0L);
        }

        Integer hr = entity.getHr();
        if (hr != null) {
            stmt.bindLong(3, hr);
        }
    }

    /**
     * Must bind the same values at the same indexes as the DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HeartRateAlertEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Boolean enable = entity.getEnable();
        if (enable != null) {
            stmt.bindLong(2, enable ? 1L : 0L);
        }

        Integer hr = entity.getHr();
        if (hr != null) {
            stmt.bindLong(3, hr);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HeartRateAlertEntity readEntity(Cursor cursor, int offset) {
        // The flag is read as a short and compared to 0, so 1 becomes true, 0 becomes false, and
        // NULL stays null.
        HeartRateAlertEntity entity = new HeartRateAlertEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // enable
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // hr
        );
        return entity;
    }

    /**
     * Overwrites all three fields of an existing entity from the cursor, so NULL columns reset
     * fields to null.
     */
    @Override
    public void readEntity(Cursor cursor, HeartRateAlertEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEnable(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setHr(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
    }

    /**
     * Stores the row id SQLite assigned, so the entity's key matches its row.
     */
    @Override
    protected final Long updateKeyAfterInsert(HeartRateAlertEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HeartRateAlertEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Expects a non-null entity, unlike getKey; false means the id is still null.
     */
    @Override
    public boolean hasKey(HeartRateAlertEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
