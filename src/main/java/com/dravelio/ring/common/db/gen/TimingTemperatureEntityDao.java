/*
 * Maps TimingTemperatureEntity objects to a five-column SQLite table through greenDAO's
 * AbstractDao. bindValues turns an entity into statement parameters, readEntity and readKey turn a
 * cursor row back into an entity or its key, and updateKeyAfterInsert stores the id SQLite
 * assigns. All temperature data travels in one TEXT column, temperatureStr, stored and returned as
 * given with no parsing here. date and updateDate are epoch-millisecond INTEGERs.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;

import session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for TimingTemperatureEntity rows in TIMING_TEMPERATURE_ENTITY: one day of timed
 * temperature readings each.
 */
public class TimingTemperatureEntityDao extends AbstractDao<TimingTemperatureEntity, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "TIMING_TEMPERATURE_ENTITY";

    /**
     * Properties of entity TimingTemperatureEntity.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property date = new Property(1, java.util.Date.class, "date", false, "DATE");
        /**
         * Kept as a plain String in a TEXT column; this DAO neither parses nor checks any
         * structure inside it.
         */
        public final static Property temperatureStr = new Property(2, String.class, "temperatureStr", false, "TEMPERATURE_STR");
        public final static Property address = new Property(3, String.class, "address", false, "ADDRESS");
        public final static Property updateDate = new Property(4, java.util.Date.class, "updateDate", false, "UPDATE_DATE");
    }


    public TimingTemperatureEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Five columns here mean five bind positions, 1 to 5, and cursor columns offset to offset
        // plus 4. Adding a column means updating both bindValues overloads and both readEntity
        // methods.
        db.execSQL("CREATE TABLE " + constraint + "\"TIMING_TEMPERATURE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"TEMPERATURE_STR\" TEXT," + // 2: temperatureStr
                "\"ADDRESS\" TEXT," + // 3: address
                "\"UPDATE_DATE\" INTEGER);"); // 4: updateDate
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIMING_TEMPERATURE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TimingTemperatureEntity entity) {
        // Without this reset, a null field skipped below would keep the value bound for the
        // previous entity on the same statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            // getTime() gives epoch milliseconds, so a Date at 2000 ms is stored as 2000 and read
            // back as new Date(2000), losing nothing.
            stmt.bindLong(2, date.getTime());
        }

        String temperatureStr = entity.getTemperatureStr();
        if (temperatureStr != null) {
            stmt.bindString(3, temperatureStr);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }

        java.util.Date updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(5, updateDate.getTime());
        }
    }

    /**
     * Same binding as the DatabaseStatement version, for Android's SQLiteStatement; the two must
     * stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TimingTemperatureEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }

        String temperatureStr = entity.getTemperatureStr();
        if (temperatureStr != null) {
            stmt.bindString(3, temperatureStr);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }

        java.util.Date updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(5, updateDate.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // With offset 0 the key is column 0; a larger offset skips columns belonging to other data
        // earlier in the same cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TimingTemperatureEntity readEntity(Cursor cursor, int offset) {
        // Each isNull check keeps an absent value as null instead of an empty string or a Date at
        // epoch zero.
        TimingTemperatureEntity entity = new TimingTemperatureEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // temperatureStr
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // address
                cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)) // updateDate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TimingTemperatureEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setTemperatureStr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpdateDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
    }

    @Override
    protected final Long updateKeyAfterInsert(TimingTemperatureEntity entity, long rowId) {
        // rowId is what SQLite returned for the insert; setting it on the entity means getKey
        // returns the row's id from then on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TimingTemperatureEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TimingTemperatureEntity entity) {
        // Needs a non-null entity, since getId is called directly; getKey is the variant that
        // accepts null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
