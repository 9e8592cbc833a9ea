/*
 * Maps HeartRateEntity objects to rows of a three-column SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema, bindValues writes an entity into a
 * prepared statement, and readKey and readEntity rebuild it from a cursor; updateKeyAfterInsert,
 * getKey and hasKey handle the primary key. All of these share one column order: the Property
 * ordinals, the CREATE TABLE order, the one-based bind indexes and the zero-based cursor offsets
 * must stay in step.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.HeartRateEntity;

import session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for HeartRateEntity rows in HEART_RATE_ENTITY: one spot heart rate reading each.
 */
public class HeartRateEntityDao extends AbstractDao<HeartRateEntity, Long> {

    public static final String TABLENAME = "HEART_RATE_ENTITY";

    /**
     * Properties of entity HeartRateEntity.
     */
    public static class Properties {
        /**
         * The first argument is the column's position, and "_id" is marked as the key. Query
         * conditions on this table are built from these Property objects.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property HeartRate = new Property(2, Integer.class, "heartRate", false, "HEART_RATE");
    }


    public HeartRateEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, an existing table and its rows are left as they are.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // An "_id" declared INTEGER PRIMARY KEY is SQLite's rowid, so a row inserted without an id
        // gets the next one. DATE holds epoch milliseconds.
        db.execSQL("CREATE TABLE " + constraint + "\"HEART_RATE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"HEART_RATE\" INTEGER);"); // 2: heartRate
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEART_RATE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HeartRateEntity entity) {
        // The statement is reused across entities, so clearing first makes an unbound null field
        // write NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            // Dates are stored as milliseconds from getTime; readEntity rebuilds them with new
            // Date(long).
            stmt.bindLong(2, date.getTime());
        }

        Integer heartRate = entity.getHeartRate();
        if (heartRate != null) {
            stmt.bindLong(3, heartRate);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HeartRateEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }

        Integer heartRate = entity.getHeartRate();
        if (heartRate != null) {
            stmt.bindLong(3, heartRate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor: 0 for a plain query, later in
        // a joined one.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HeartRateEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order, and each NULL column gives a null field rather than
        // 0.
        HeartRateEntity entity = new HeartRateEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // heartRate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HeartRateEntity entity, int offset) {
        // Refreshes an existing instance in place instead of creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setHeartRate(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(HeartRateEntity entity, long rowId) {
        // Copies the row id SQLite assigned back into the entity, so it holds its key after an
        // insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HeartRateEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HeartRateEntity entity) {
        // A non-null id means the row is taken to exist; greenDAO's save uses this to choose
        // between update and insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allowed because the entity has the setters that readEntity and updateKeyAfterInsert
        // write through.
        return true;
    }

}
