/*
 * Maps BloodOxygenEntity objects to rows of BLOOD_OXYGEN_ENTITY for greenDAO: an id key, a date
 * and an integer reading. Writes go through bindValues and reads through readEntity, with the
 * column order set by Properties and kept in step with createTable. The date is stored as an
 * INTEGER holding Date.getTime() milliseconds and rebuilt with new Date on read. A null id is left
 * to SQLite and copied back by updateKeyAfterInsert.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.BloodOxygenEntity;

import session.DaoSession;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BloodOxygenEntityDao extends AbstractDao<BloodOxygenEntity, Long> {

    public static final String TABLENAME = "BLOOD_OXYGEN_ENTITY";

    /**
     * Properties of entity BloodOxygenEntity.
     */
    public static class Properties {
        public final static Property IdProperty = new Property(0, Long.class, "id", true, "_id");
        /**
         * Date is not a native SQLite type, so its column is INTEGER and holds epoch milliseconds.
         */
        public final static Property DateProperty = new Property(1, Date.class, "date", false, "DATE");
        public final static Property BloodOxygenProperty = new Property(2, Integer.class, "bloodOxygen", false, "BLOOD_OXYGEN");
    }


    public BloodOxygenEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only _id is a key; DATE and BLOOD_OXYGEN are both nullable, so a row may lack either
        // value.
        db.execSQL("CREATE TABLE " + constraint + "\"BLOOD_OXYGEN_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"BLOOD_OXYGEN\" INTEGER);"); // 2: bloodOxygen
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLOOD_OXYGEN_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * A date 1500 ms after the epoch is bound as 1500 at index 2; a null date leaves that
     * parameter NULL after clearBindings.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BloodOxygenEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }

        Integer bloodOxygen = entity.getBloodOxygen();
        if (bloodOxygen != null) {
            stmt.bindLong(3, bloodOxygen);
        }
    }

    /**
     * Must mirror the DatabaseStatement overload exactly, parameter for parameter.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BloodOxygenEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }

        Integer bloodOxygen = entity.getBloodOxygen();
        if (bloodOxygen != null) {
            stmt.bindLong(3, bloodOxygen);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BloodOxygenEntity readEntity(Cursor cursor, int offset) {
        // Reverses the binding: a column at offset+1 holding 1500 becomes new Date(1500), and NULL
        // stays null rather than becoming a Date at the epoch.
        BloodOxygenEntity entity = new BloodOxygenEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // bloodOxygen
        );
        return entity;
    }

    /**
     * Overwrites all three fields of an existing entity from the same column layout.
     */
    @Override
    public void readEntity(Cursor cursor, BloodOxygenEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setBloodOxygen(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
    }

    /**
     * Stores the SQLite row id in the entity after an insert so that its id matches its row.
     */
    @Override
    protected final Long updateKeyAfterInsert(BloodOxygenEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BloodOxygenEntity entity) {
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
    public boolean hasKey(BloodOxygenEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
