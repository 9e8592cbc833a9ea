/*
 * Translates TimingBloodOxygenEntity objects to and from rows of TIMING_BLOOD_OXYGEN_ENTITY for
 * greenDAO's AbstractDao. Four things line up: the property ordinals, createTable's column order,
 * the bind indexes (ordinal + 1) and the cursor columns (offset + ordinal). Adding or moving a
 * column therefore means changing all four together. A null id is left for SQLite to fill, and
 * updateKeyAfterInsert writes the new rowid back into the entity.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;

import session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for TimingBloodOxygenEntity rows in TIMING_BLOOD_OXYGEN_ENTITY: one day of timed blood
 * oxygen readings each. average, min and max are primitive ints and map to NOT NULL columns.
 */
public class TimingBloodOxygenEntityDao extends AbstractDao<TimingBloodOxygenEntity, Long> {

    public static final String TABLENAME = "TIMING_BLOOD_OXYGEN_ENTITY";

    /**
     * Properties of entity TimingBloodOxygenEntity.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property date = new Property(1, java.util.Date.class, "date", false, "DATE");
        /**
         * bloodOxygenStr is kept as one TEXT value, and this DAO stores and returns the string
         * unchanged without parsing it.
         */
        public final static Property bloodOxygenStr = new Property(2, String.class, "bloodOxygenStr", false, "BLOOD_OXYGEN_STR");
        /**
         * average, min and max use primitive int.class, matching the NOT NULL columns and the
         * unconditional binds and reads below.
         */
        public final static Property average = new Property(3, int.class, "average", false, "AVERAGE");
        public final static Property min = new Property(4, int.class, "min", false, "MIN");
        public final static Property max = new Property(5, int.class, "max", false, "MAX");
        public final static Property address = new Property(6, String.class, "address", false, "ADDRESS");
        public final static Property updateDate = new Property(7, java.util.Date.class, "updateDate", false, "UPDATE_DATE");
    }


    public TimingBloodOxygenEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS
        // "TIMING_BLOOD_OXYGEN_ENTITY" (...), so it does nothing once the table exists. With
        // false, a repeat call fails in SQLite.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TIMING_BLOOD_OXYGEN_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"BLOOD_OXYGEN_STR\" TEXT," + // 2: bloodOxygenStr
                "\"AVERAGE\" INTEGER NOT NULL ," + // 3: average
                "\"MIN\" INTEGER NOT NULL ," + // 4: min
                "\"MAX\" INTEGER NOT NULL ," + // 5: max
                "\"ADDRESS\" TEXT," + // 6: address
                "\"UPDATE_DATE\" INTEGER);"); // 7: updateDate
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the drop succeeds when the table is absent; with false, SQLite raises
        // an error there.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIMING_BLOOD_OXYGEN_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills placeholders 1 to 8 in Property order. The SQLiteStatement overload repeats this logic
     * and must stay in step with it.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TimingBloodOxygenEntity entity) {
        // Statements are reused, so clearing first turns every null field skipped below into NULL
        // instead of a stale value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound so SQLite assigns the rowid on insert.
            stmt.bindLong(1, id);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }

        String bloodOxygenStr = entity.getBloodOxygenStr();
        if (bloodOxygenStr != null) {
            stmt.bindString(3, bloodOxygenStr);
        }
        // These are bound without a null check because the getters return primitives, so
        // placeholders 4 to 6 always carry a value for the NOT NULL columns.
        stmt.bindLong(4, entity.getAverage());
        stmt.bindLong(5, entity.getMin());
        stmt.bindLong(6, entity.getMax());

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(7, address);
        }

        java.util.Date updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            // updateDate becomes its millisecond count: a Date 60000 ms after the epoch is stored
            // as 60000.
            stmt.bindLong(8, updateDate.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TimingBloodOxygenEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }

        String bloodOxygenStr = entity.getBloodOxygenStr();
        if (bloodOxygenStr != null) {
            stmt.bindString(3, bloodOxygenStr);
        }
        stmt.bindLong(4, entity.getAverage());
        stmt.bindLong(5, entity.getMin());
        stmt.bindLong(6, entity.getMax());

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(7, address);
        }

        java.util.Date updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(8, updateDate.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the _id column at offset + 0; NULL gives null instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TimingBloodOxygenEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row block starting at offset. The three NOT NULL columns
        // are read with getInt directly; the rest go through isNull, because getInt, getLong and
        // getString alone cannot signal a missing value as null.
        TimingBloodOxygenEntity entity = new TimingBloodOxygenEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bloodOxygenStr
                cursor.getInt(offset + 3), // average
                cursor.getInt(offset + 4), // min
                cursor.getInt(offset + 5), // max
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // address
                cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)) // updateDate
        );
        return entity;
    }

    /**
     * Refreshes an existing instance field by field from the same column layout instead of
     * allocating a new one.
     */
    @Override
    public void readEntity(Cursor cursor, TimingBloodOxygenEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setBloodOxygenStr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAverage(cursor.getInt(offset + 3));
        entity.setMin(cursor.getInt(offset + 4));
        entity.setMax(cursor.getInt(offset + 5));
        entity.setAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUpdateDate(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
    }

    @Override
    protected final Long updateKeyAfterInsert(TimingBloodOxygenEntity entity, long rowId) {
        // Stores the rowid SQLite assigned on insert, so getKey and hasKey report it afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TimingBloodOxygenEntity entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TimingBloodOxygenEntity entity) {
        // Expects a non-null entity; it is true once an id is present.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
