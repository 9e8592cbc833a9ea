/*
 * Translates SleepEntity objects to and from rows of the SLEEP_ENTITY table for greenDAO's
 * AbstractDao, which prepares the SQL and calls the hooks here. The Properties ordinals, the
 * column order in createTable, the bind indexes in bindValues and the cursor columns in readEntity
 * all follow one order. A bind index is always ordinal + 1, and a cursor column is always offset +
 * ordinal. On insert a null id is left for SQLite to fill, and updateKeyAfterInsert copies the new
 * rowid back so getKey and hasKey see it. Dates are stored as epoch milliseconds in INTEGER
 * columns.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.SleepEntity;

import session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for SleepEntity rows in SLEEP_ENTITY: one sleep record per day. wakeUpTime and
 * fallAsleepTime are primitive ints and so map to NOT NULL columns.
 */
public class SleepEntityDao extends AbstractDao<SleepEntity, Long> {

    public static final String TABLENAME = "SLEEP_ENTITY";

    /**
     * Properties of entity SleepEntity.
     */
    public static class Properties {
        /**
         * Each Property takes (ordinal, Java type, field name, primary key flag, column name). The
         * ordinal must equal the column's position in createTable, because queries and readEntity
         * rely on that position. Only Id is a key, stored in "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Deep = new Property(1, Integer.class, "deep", false, "DEEP");
        public final static Property Light = new Property(2, Integer.class, "light", false, "LIGHT");
        public final static Property Awake = new Property(3, Integer.class, "awake", false, "AWAKE");
        public final static Property Rem = new Property(4, Integer.class, "rem", false, "REM");
        public final static Property Detail = new Property(5, String.class, "detail", false, "DETAIL");
        public final static Property Address = new Property(6, String.class, "address", false, "ADDRESS");
        /**
         * The Float is stored in a REAL column, bound as a double and read back with getFloat. A
         * float widened to double narrows back to the same value.
         */
        public final static Property Completion = new Property(7, Float.class, "completion", false, "COMPLETION");
        public final static Property Date = new Property(8, java.util.Date.class, "date", false, "DATE");
        public final static Property UpdateDate = new Property(9, java.util.Date.class, "updateDate", false, "UPDATE_DATE");
        /**
         * These use primitive int.class, unlike the boxed properties above, which matches the NOT
         * NULL columns and the unconditional binds and reads below.
         */
        public final static Property WakeUpTime = new Property(10, int.class, "wakeUpTime", false, "WAKE_UP_TIME");
        public final static Property FallAsleepTime = new Property(11, int.class, "fallAsleepTime", false, "FALL_ASLEEP_TIME");
    }


    public SleepEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "SLEEP_ENTITY" (...), so
        // a repeat call does nothing. With false, a repeat call makes SQLite fail because the
        // table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DEEP\" INTEGER," + // 1: deep
                "\"LIGHT\" INTEGER," + // 2: light
                "\"AWAKE\" INTEGER," + // 3: awake
                "\"REM\" INTEGER," + // 4: rem
                "\"DETAIL\" TEXT," + // 5: detail
                "\"ADDRESS\" TEXT," + // 6: address
                "\"COMPLETION\" REAL," + // 7: completion
                "\"DATE\" INTEGER," + // 8: date
                "\"UPDATE_DATE\" INTEGER," + // 9: updateDate
                "\"WAKE_UP_TIME\" INTEGER NOT NULL ," + // 10: wakeUpTime
                "\"FALL_ASLEEP_TIME\" INTEGER NOT NULL );"); // 11: fallAsleepTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the drop succeeds on a database that lacks the table; with false,
        // SQLite raises an error there.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills the twelve placeholders of an insert or update statement, placeholder i holding the
     * property with ordinal i − 1. The SQLiteStatement overload below repeats this logic, and both
     * must change together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SleepEntity entity) {
        // Statements are reused across entities, so clearing first makes every null field skipped
        // below NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so the insert writes NULL to the INTEGER PRIMARY KEY and
            // SQLite assigns the next rowid.
            stmt.bindLong(1, id);
        }

        Integer deep = entity.getDeep();
        if (deep != null) {
            stmt.bindLong(2, deep);
        }

        Integer light = entity.getLight();
        if (light != null) {
            stmt.bindLong(3, light);
        }

        Integer awake = entity.getAwake();
        if (awake != null) {
            stmt.bindLong(4, awake);
        }

        Integer rem = entity.getRem();
        if (rem != null) {
            stmt.bindLong(5, rem);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(6, detail);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(7, address);
        }

        Float completion = entity.getCompletion();
        if (completion != null) {
            stmt.bindDouble(8, completion);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            // A Date becomes its getTime() millisecond count: a Date 1000 ms after the epoch is
            // stored as 1000, and readEntity rebuilds it with new Date(1000).
            stmt.bindLong(9, date.getTime());
        }

        java.util.Date updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(10, updateDate.getTime());
        }
        // Primitive getters have no null case, so placeholders 11 and 12 are always bound, which
        // satisfies their NOT NULL columns.
        stmt.bindLong(11, entity.getWakeUpTime());
        stmt.bindLong(12, entity.getFallAsleepTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SleepEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer deep = entity.getDeep();
        if (deep != null) {
            stmt.bindLong(2, deep);
        }

        Integer light = entity.getLight();
        if (light != null) {
            stmt.bindLong(3, light);
        }

        Integer awake = entity.getAwake();
        if (awake != null) {
            stmt.bindLong(4, awake);
        }

        Integer rem = entity.getRem();
        if (rem != null) {
            stmt.bindLong(5, rem);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(6, detail);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(7, address);
        }

        Float completion = entity.getCompletion();
        if (completion != null) {
            stmt.bindDouble(8, completion);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(9, date.getTime());
        }

        java.util.Date updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(10, updateDate.getTime());
        }
        stmt.bindLong(11, entity.getWakeUpTime());
        stmt.bindLong(12, entity.getFallAsleepTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, offset + 0; a NULL there gives null
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new SleepEntity whose _id is at column offset, with column offset + n holding the
     * property of ordinal n. Nullable columns are tested with isNull first, because getInt and
     * getLong cannot return null.
     */
    @Override
    public SleepEntity readEntity(Cursor cursor, int offset) {
        SleepEntity entity = new SleepEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // deep
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // light
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // awake
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // rem
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // detail
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // address
                cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7), // completion
                cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // date
                cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)), // updateDate
                cursor.getInt(offset + 10), // wakeUpTime
                cursor.getInt(offset + 11) // fallAsleepTime
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing instance from the row, so the caller keeps the same
     * object instead of receiving a new one.
     */
    @Override
    public void readEntity(Cursor cursor, SleepEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeep(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setLight(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setAwake(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setRem(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDetail(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCompletion(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
        entity.setDate(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setUpdateDate(cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)));
        // The NOT NULL columns are read with getInt directly, since a stored value is always
        // present there.
        entity.setWakeUpTime(cursor.getInt(offset + 10));
        entity.setFallAsleepTime(cursor.getInt(offset + 11));
    }

    /**
     * Receives the rowid SQLite assigned on insert and writes it into the entity, then returns the
     * same value as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(SleepEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SleepEntity entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this expects a non-null entity. It is true once an id is present, for example
     * after updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(SleepEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
