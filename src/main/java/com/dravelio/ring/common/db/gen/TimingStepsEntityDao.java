/*
 * Maps TimingStepsEntity objects to a six-column SQLite table through greenDAO's AbstractDao. It
 * keeps the same coupling of createTable order, Properties ordinals, 1-based bind positions and
 * offset-based cursor reads as the other DAOs here. Unlike the nullable columns, timeInterval is a
 * primitive int stored in a NOT NULL column, so it is always written and always read without a
 * null check. The steps value is kept as opaque TEXT; nothing in this class parses it.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.TimingStepsEntity;

import session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for TimingStepsEntity rows in TIMING_STEPS_ENTITY: one day of per-slot steps each.
 */
public class TimingStepsEntityDao extends AbstractDao<TimingStepsEntity, Long> {

    /**
     * Has to equal the quoted table name used by createTable and dropTable.
     */
    public static final String TABLENAME = "TIMING_STEPS_ENTITY";

    /**
     * Properties of entity TimingStepsEntity.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property steps = new Property(2, String.class, "steps", false, "STEPS");
        /**
         * int.class, not Integer.class: the field cannot be null, which is why the column is
         * declared NOT NULL.
         */
        public final static Property timeInterval = new Property(3, int.class, "timeInterval", false, "TIME_INTERVAL");
        public final static Property address = new Property(4, String.class, "address", false, "ADDRESS");
        public final static Property updateDate = new Property(5, java.util.Date.class, "updateDate", false, "UPDATE_DATE");
    }


    public TimingStepsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here matches the Properties ordinals that bindValues and readEntity use as
        // positions.
        db.execSQL("CREATE TABLE " + constraint + "\"TIMING_STEPS_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"STEPS\" TEXT," + // 2: steps
                "\"TIME_INTERVAL\" INTEGER NOT NULL ," + // 3: timeInterval
                "\"ADDRESS\" TEXT," + // 4: address
                "\"UPDATE_DATE\" INTEGER);"); // 5: updateDate
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIMING_STEPS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TimingStepsEntity entity) {
        // Resets all six parameters, so null fields skipped below end up NULL rather than holding
        // the previous entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }

        String steps = entity.getSteps();
        if (steps != null) {
            stmt.bindString(3, steps);
        }
        // Bound unconditionally, so 0 is stored as 0; no path here writes NULL, matching the NOT
        // NULL column.
        stmt.bindLong(4, entity.getTimeInterval());

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }

        java.util.Date updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(6, updateDate.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TimingStepsEntity entity) {
        // Same steps as the DatabaseStatement overload, for Android's SQLiteStatement; a change to
        // one must be made to the other.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }

        String steps = entity.getSteps();
        if (steps != null) {
            stmt.bindString(3, steps);
        }
        stmt.bindLong(4, entity.getTimeInterval());

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }

        java.util.Date updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(6, updateDate.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TimingStepsEntity readEntity(Cursor cursor, int offset) {
        // timeInterval is read with getInt and no isNull check, relying on the NOT NULL column;
        // every other column yields null when its cell is NULL.
        TimingStepsEntity entity = new TimingStepsEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // steps
                cursor.getInt(offset + 3), // timeInterval
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // address
                cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)) // updateDate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TimingStepsEntity entity, int offset) {
        // Refills an existing instance in place, so every field, including ones changed only in
        // memory, is replaced by the row's value or by null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setSteps(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTimeInterval(cursor.getInt(offset + 3));
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUpdateDate(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
    }

    @Override
    protected final Long updateKeyAfterInsert(TimingStepsEntity entity, long rowId) {
        // Copies the SQLite-assigned row id into the entity; for an entity inserted with an id
        // already set, this is that same id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TimingStepsEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TimingStepsEntity entity) {
        // True once the id is set by the caller or by updateKeyAfterInsert; unlike getKey, this
        // needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
