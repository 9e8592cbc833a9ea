/*
 * Translates TimingHeartRateEntity objects to and from rows of TIMING_HEART_RATE_ENTITY for
 * greenDAO's AbstractDao, which prepares the statements and calls these hooks. Thirteen properties
 * share one order across Properties, createTable, bindValues (placeholder ordinal + 1) and
 * readEntity (column offset + ordinal), so a change to one must be made in all. Every field is
 * boxed and every column but the key accepts NULL. Each value is therefore bound only when present
 * and read back as null when absent. On insert a null id lets SQLite assign the rowid, which
 * updateKeyAfterInsert copies into the entity.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;

import session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for TimingHeartRateEntity rows in TIMING_HEART_RATE_ENTITY: one day of timed heart rate
 * readings each, with the series as a String.
 */
public class TimingHeartRateEntityDao extends AbstractDao<TimingHeartRateEntity, Long> {

    public static final String TABLENAME = "TIMING_HEART_RATE_ENTITY";

    /**
     * Properties of entity TimingHeartRateEntity.
     */
    public static class Properties {
        /**
         * Property takes ordinal, Java type, field name, primary key flag and column name. Only id
         * is a key, stored in "_id".
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property date = new Property(1, java.util.Date.class, "date", false, "DATE");
        /**
         * heartRate is a String held in a TEXT column, and this DAO stores and returns it
         * unchanged without parsing it.
         */
        public final static Property heartRate = new Property(2, String.class, "heartRate", false, "HEART_RATE");
        public final static Property minHeartRate = new Property(3, Integer.class, "minHeartRate", false, "MIN_HEART_RATE");
        public final static Property maxHeartRate = new Property(4, Integer.class, "maxHeartRate", false, "MAX_HEART_RATE");
        public final static Property average = new Property(5, Integer.class, "average", false, "AVERAGE");
        /**
         * lightCount through maxCount are nullable Integers in plain INTEGER columns, so a missing
         * count is stored as NULL, not 0.
         */
        public final static Property lightCount = new Property(6, Integer.class, "lightCount", false, "LIGHT_COUNT");
        public final static Property weightCount = new Property(7, Integer.class, "weightCount", false, "WEIGHT_COUNT");
        public final static Property aerobicCount = new Property(8, Integer.class, "aerobicCount", false, "AEROBIC_COUNT");
        public final static Property anaerobicCount = new Property(9, Integer.class, "anaerobicCount", false, "ANAEROBIC_COUNT");
        public final static Property maxCount = new Property(10, Integer.class, "maxCount", false, "MAX_COUNT");
        public final static Property address = new Property(11, String.class, "address", false, "ADDRESS");
        public final static Property updateDate = new Property(12, java.util.Date.class, "updateDate", false, "UPDATE_DATE");
    }


    public TimingHeartRateEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS
        // "TIMING_HEART_RATE_ENTITY" (...), so repeating it does nothing. With false, a repeat
        // call makes SQLite fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TIMING_HEART_RATE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"HEART_RATE\" TEXT," + // 2: heartRate
                "\"MIN_HEART_RATE\" INTEGER," + // 3: minHeartRate
                "\"MAX_HEART_RATE\" INTEGER," + // 4: maxHeartRate
                "\"AVERAGE\" INTEGER," + // 5: average
                "\"LIGHT_COUNT\" INTEGER," + // 6: lightCount
                "\"WEIGHT_COUNT\" INTEGER," + // 7: weightCount
                "\"AEROBIC_COUNT\" INTEGER," + // 8: aerobicCount
                "\"ANAEROBIC_COUNT\" INTEGER," + // 9: anaerobicCount
                "\"MAX_COUNT\" INTEGER," + // 10: maxCount
                "\"ADDRESS\" TEXT," + // 11: address
                "\"UPDATE_DATE\" INTEGER);"); // 12: updateDate
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the drop runs on a database without the table; with false, SQLite
        // raises an error there.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIMING_HEART_RATE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills placeholders 1 to 13, property ordinal n going to placeholder n + 1. The
     * SQLiteStatement overload below repeats this and must change with it.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TimingHeartRateEntity entity) {
        // Reused statements keep earlier bindings. Clearing first is what makes every null field
        // below become NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so the insert writes NULL to the INTEGER PRIMARY KEY and
            // SQLite picks the next rowid.
            stmt.bindLong(1, id);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            // A Date is stored as its getTime() millisecond count: one 3600000 ms after the epoch
            // is stored as 3600000.
            stmt.bindLong(2, date.getTime());
        }

        String heartRate = entity.getHeartRate();
        if (heartRate != null) {
            stmt.bindString(3, heartRate);
        }

        Integer minHeartRate = entity.getMinHeartRate();
        if (minHeartRate != null) {
            stmt.bindLong(4, minHeartRate);
        }

        Integer maxHeartRate = entity.getMaxHeartRate();
        if (maxHeartRate != null) {
            stmt.bindLong(5, maxHeartRate);
        }

        Integer average = entity.getAverage();
        if (average != null) {
            stmt.bindLong(6, average);
        }

        Integer lightCount = entity.getLightCount();
        if (lightCount != null) {
            stmt.bindLong(7, lightCount);
        }

        Integer weightCount = entity.getWeightCount();
        if (weightCount != null) {
            stmt.bindLong(8, weightCount);
        }

        Integer aerobicCount = entity.getAerobicCount();
        if (aerobicCount != null) {
            stmt.bindLong(9, aerobicCount);
        }

        Integer anaerobicCount = entity.getAnaerobicCount();
        if (anaerobicCount != null) {
            stmt.bindLong(10, anaerobicCount);
        }

        Integer maxCount = entity.getMaxCount();
        if (maxCount != null) {
            // maxCount has ordinal 10, so it goes to placeholder 11.
            stmt.bindLong(11, maxCount);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(12, address);
        }

        java.util.Date updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            // updateDate, ordinal 12, fills the last placeholder, 13.
            stmt.bindLong(13, updateDate.getTime());
        }
    }

    /**
     * Applies the same mapping to an Android SQLiteStatement; keep it identical to the
     * DatabaseStatement version.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TimingHeartRateEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }

        String heartRate = entity.getHeartRate();
        if (heartRate != null) {
            stmt.bindString(3, heartRate);
        }

        Integer minHeartRate = entity.getMinHeartRate();
        if (minHeartRate != null) {
            stmt.bindLong(4, minHeartRate);
        }

        Integer maxHeartRate = entity.getMaxHeartRate();
        if (maxHeartRate != null) {
            stmt.bindLong(5, maxHeartRate);
        }

        Integer average = entity.getAverage();
        if (average != null) {
            stmt.bindLong(6, average);
        }

        Integer lightCount = entity.getLightCount();
        if (lightCount != null) {
            stmt.bindLong(7, lightCount);
        }

        Integer weightCount = entity.getWeightCount();
        if (weightCount != null) {
            stmt.bindLong(8, weightCount);
        }

        Integer aerobicCount = entity.getAerobicCount();
        if (aerobicCount != null) {
            stmt.bindLong(9, aerobicCount);
        }

        Integer anaerobicCount = entity.getAnaerobicCount();
        if (anaerobicCount != null) {
            stmt.bindLong(10, anaerobicCount);
        }

        Integer maxCount = entity.getMaxCount();
        if (maxCount != null) {
            stmt.bindLong(11, maxCount);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(12, address);
        }

        java.util.Date updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(13, updateDate.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the block, offset + 0; NULL maps to null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TimingHeartRateEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns offset to offset + 12; with offset 0, heartRate comes
        // from column 2 and updateDate from column 12. Each column is tested with isNull first,
        // because getInt and getLong cannot return null.
        TimingHeartRateEntity entity = new TimingHeartRateEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // heartRate
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // minHeartRate
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // maxHeartRate
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // average
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // lightCount
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // weightCount
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // aerobicCount
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // anaerobicCount
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // maxCount
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // address
                cursor.isNull(offset + 12) ? null : new java.util.Date(cursor.getLong(offset + 12)) // updateDate
        );
        return entity;
    }

    /**
     * Overwrites all thirteen fields of an existing instance from the row, so callers keep the
     * same object.
     */
    @Override
    public void readEntity(Cursor cursor, TimingHeartRateEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setHeartRate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMinHeartRate(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setMaxHeartRate(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setAverage(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setLightCount(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setWeightCount(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setAerobicCount(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setAnaerobicCount(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setMaxCount(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setAddress(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // A NULL update date becomes null; otherwise the stored milliseconds are turned back into
        // a Date.
        entity.setUpdateDate(cursor.isNull(offset + 12) ? null : new java.util.Date(cursor.getLong(offset + 12)));
    }

    @Override
    protected final Long updateKeyAfterInsert(TimingHeartRateEntity entity, long rowId) {
        // Copies the rowid SQLite assigned on insert into the entity so later getKey and hasKey
        // calls see it, and returns the same value as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TimingHeartRateEntity entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TimingHeartRateEntity entity) {
        // Expects a non-null entity; it is true once an id is set, for example after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // This is a constant, so every TimingHeartRateEntity is reported updatable, whatever its
        // fields.
        return true;
    }

}
