/*
 * Persists SleepActionEntity objects in a five-column SQLite table via greenDAO's AbstractDao.
 * Schema creation and removal are static. bindValues fills a statement from the entity, readKey
 * and readEntity rebuild it from a cursor at a given offset, and the key methods copy SQLite's row
 * id into the entity after an insert. Property ordinals, CREATE TABLE order, one-based bind
 * indexes and zero-based cursor offsets all follow id, actionStr, date, updateDate, address, and
 * they must stay aligned in every method.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.SleepActionEntity;

import session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for SleepActionEntity rows in SLEEP_ACTION_ENTITY: one sleep action series per day.
 * The columns follow the entity constructor, which takes actionStr before date.
 */
public class SleepActionEntityDao extends AbstractDao<SleepActionEntity, Long> {

    public static final String TABLENAME = "SLEEP_ACTION_ENTITY";

    /**
     * Properties of entity SleepActionEntity.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks "_id" as the key; the other ordinals give each column's position for
         * queries.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The action series is stored as one text value, written and read back exactly as the
         * entity holds it.
         */
        public final static Property ActionStr = new Property(1, String.class, "actionStr", false, "ACTION_STR");
        public final static Property Date = new Property(2, java.util.Date.class, "date", false, "DATE");
        /**
         * A second timestamp beside DATE. Both are epoch milliseconds, written and read the same
         * way.
         */
        public final static Property UpdateDate = new Property(3, java.util.Date.class, "updateDate", false, "UPDATE_DATE");
        /**
         * Stored as plain text; nothing in this class checks or formats it.
         */
        public final static Property Address = new Property(4, String.class, "address", false, "ADDRESS");
    }


    public SleepActionEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With IF NOT EXISTS, an existing table and its data stay untouched.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" as INTEGER PRIMARY KEY is SQLite's rowid, so a row inserted without an id gets a
        // fresh one.
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_ACTION_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ACTION_STR\" TEXT," + // 1: actionStr
                "\"DATE\" INTEGER," + // 2: date
                "\"UPDATE_DATE\" INTEGER," + // 3: updateDate
                "\"ADDRESS\" TEXT);"); // 4: address
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_ACTION_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SleepActionEntity entity) {
        // The statement is reused between entities, so clearing stops a field that is null here
        // from inheriting the previous entity's value; unbound parameters write NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String actionStr = entity.getActionStr();
        if (actionStr != null) {
            // Text columns bind with bindString; a missing actionStr is stored as NULL, not as an
            // empty string.
            stmt.bindString(2, actionStr);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            // Dates are converted to milliseconds with getTime; the readers reverse this with new
            // Date(long).
            stmt.bindLong(3, date.getTime());
        }

        java.util.Date updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(4, updateDate.getTime());
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SleepActionEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String actionStr = entity.getActionStr();
        if (actionStr != null) {
            stmt.bindString(2, actionStr);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(3, date.getTime());
        }

        java.util.Date updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(4, updateDate.getTime());
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read, starting at offset so the same code works inside a joined
        // cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SleepActionEntity readEntity(Cursor cursor, int offset) {
        // Arguments must follow the entity constructor's parameter order. It has two Strings and
        // two Dates, so swapping a pair still compiles and silently mixes the columns up.
        SleepActionEntity entity = new SleepActionEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // actionStr
                cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // date
                cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // updateDate
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // address
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SleepActionEntity entity, int offset) {
        // Updates the given instance in place, setting every field, including nulls from NULL
        // columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActionStr(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setUpdateDate(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(SleepActionEntity entity, long rowId) {
        // Stores the row id SQLite assigned, so the entity carries its key after insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SleepActionEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SleepActionEntity entity) {
        // Any non-null id counts as stored; that choice decides between update and insert in
        // greenDAO's save.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Updates work because the entity exposes setters for every column and for its key.
        return true;
    }

}
