/*
 * Maps TimingHrvEntity objects to rows of an eight-column SQLite table and back through greenDAO's
 * AbstractDao. createTable fixes the column order, and each Properties ordinal names the same
 * position. bindValues fills statement parameter ordinal plus one, and both readEntity methods
 * read cursor column offset plus ordinal, so these four must change together. Dates are kept as
 * epoch-millisecond INTEGERs and the three Float readings as REAL, and every non-key column
 * accepts NULL.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.TimingHrvEntity;

import session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for TimingHrvEntity rows in TIMING_HRV_ENTITY: one day of timed HRV readings each. The
 * columns follow the entity constructor, which takes average, max, min in that order.
 */
public class TimingHrvEntityDao extends AbstractDao<TimingHrvEntity, Long> {

    /**
     * A separate literal from the quoted names in createTable and dropTable; renaming the table
     * means changing all three.
     */
    public static final String TABLENAME = "TIMING_HRV_ENTITY";

    /**
     * Properties of entity TimingHrvEntity.
     */
    public static class Properties {
        /**
         * The first Property argument is the column index: readEntity reads it at offset plus that
         * index, and bindValues binds it at that index plus one. The true marks _id as the primary
         * key.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property hrvStr = new Property(2, String.class, "hrvStr", false, "HRV_STR");
        /**
         * Float fields sit in REAL columns: bindDouble widens them and getFloat narrows them back,
         * which returns the same float that was stored.
         */
        public final static Property average = new Property(3, Float.class, "average", false, "AVERAGE");
        public final static Property max = new Property(4, Float.class, "max", false, "MAX");
        public final static Property min = new Property(5, Float.class, "min", false, "MIN");
        public final static Property address = new Property(6, String.class, "address", false, "ADDRESS");
        public final static Property updateDate = new Property(7, java.util.Date.class, "updateDate", false, "UPDATE_DATE");
    }


    public TimingHrvEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TIMING_HRV_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"HRV_STR\" TEXT," + // 2: hrvStr
                "\"AVERAGE\" REAL," + // 3: average
                "\"MAX\" REAL," + // 4: max
                "\"MIN\" REAL," + // 5: min
                "\"ADDRESS\" TEXT," + // 6: address
                "\"UPDATE_DATE\" INTEGER);"); // 7: updateDate
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIMING_HRV_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TimingHrvEntity entity) {
        // Clearing first means a field skipped below for being null is written as NULL, rather
        // than a value left bound from an earlier entity on a reused statement.
        stmt.clearBindings();

        // With a null id, parameter 1 stays NULL, so SQLite picks a new rowid for the INTEGER
        // PRIMARY KEY; updateKeyAfterInsert then copies it into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            // Stored as milliseconds since the epoch: a Date whose getTime() is 1500 is bound as
            // 1500, and readEntity rebuilds it with new Date(1500).
            stmt.bindLong(2, date.getTime());
        }

        String hrvStr = entity.getHrvStr();
        if (hrvStr != null) {
            stmt.bindString(3, hrvStr);
        }

        Float average = entity.getAverage();
        if (average != null) {
            stmt.bindDouble(4, average);
        }

        Float max = entity.getMax();
        if (max != null) {
            stmt.bindDouble(5, max);
        }

        Float min = entity.getMin();
        if (min != null) {
            stmt.bindDouble(6, min);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(7, address);
        }

        java.util.Date updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(8, updateDate.getTime());
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement. Both must use the same
     * indexes and null checks, or stored rows would depend on which statement type AbstractDao
     * hands in.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TimingHrvEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }

        String hrvStr = entity.getHrvStr();
        if (hrvStr != null) {
            stmt.bindString(3, hrvStr);
        }

        Float average = entity.getAverage();
        if (average != null) {
            stmt.bindDouble(4, average);
        }

        Float max = entity.getMax();
        if (max != null) {
            stmt.bindDouble(5, max);
        }

        Float min = entity.getMin();
        if (min != null) {
            stmt.bindDouble(6, min);
        }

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
        // offset is where this entity's columns begin in the cursor, so with offset 3 the key
        // comes from column 3; a NULL key gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TimingHrvEntity readEntity(Cursor cursor, int offset) {
        // The isNull check on each column keeps a missing value null instead of 0, 0.0 or a Date
        // at epoch zero. Argument positions must match the constructor exactly, since swapping two
        // of the three Float readings would still compile.
        TimingHrvEntity entity = new TimingHrvEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // hrvStr
                cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3), // average
                cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // max
                cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5), // min
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // address
                cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)) // updateDate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TimingHrvEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setHrvStr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAverage(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setMax(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setMin(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
        entity.setAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUpdateDate(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
    }

    @Override
    protected final Long updateKeyAfterInsert(TimingHrvEntity entity, long rowId) {
        // rowId is the row id SQLite returned for the insert; storing it lets getKey and hasKey
        // see the key without reloading.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TimingHrvEntity entity) {
        // Returns null for a null entity, whereas hasKey calls getId directly and needs a non-null
        // argument.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TimingHrvEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
