/*
 * Stores HrvEntity objects in a three-column SQLite table through greenDAO's AbstractDao, using
 * the same pattern as the heart rate table. The static methods create and drop the schema. The
 * bindValues pair writes a statement, the readers rebuild entities from a cursor, and the key
 * methods keep the id in step with the row id. The Property ordinals, the column order in CREATE
 * TABLE, the bind indexes (starting at 1) and the cursor offsets (starting at 0) all describe one
 * layout and change together.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.HrvEntity;

import session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for HrvEntity rows in HRV_ENTITY: one spot HRV reading each.
 */
public class HrvEntityDao extends AbstractDao<HrvEntity, Long> {

    public static final String TABLENAME = "HRV_ENTITY";

    /**
     * Properties of entity HrvEntity.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the key flag set marks "_id" as the primary key used by queries and
         * lookups.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property Hrv = new Property(2, Integer.class, "hrv", false, "HRV");
    }


    public HrvEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes creating an already present table a no-op that keeps its rows.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The INTEGER PRIMARY KEY "_id" aliases SQLite's rowid, so an insert without an id is
        // numbered automatically.
        db.execSQL("CREATE TABLE " + constraint + "\"HRV_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"HRV\" INTEGER);"); // 2: hrv
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HRV_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HrvEntity entity) {
        // Needed because statements are reused: an HRV left null must bind as NULL, not keep the
        // last row's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            // The date goes in as epoch milliseconds and comes back through new Date(long).
            stmt.bindLong(2, date.getTime());
        }

        Integer hrv = entity.getHrv();
        if (hrv != null) {
            stmt.bindLong(3, hrv);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HrvEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }

        Integer hrv = entity.getHrv();
        if (hrv != null) {
            stmt.bindLong(3, hrv);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, which starts at offset when this entity is part of a wider
        // cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HrvEntity readEntity(Cursor cursor, int offset) {
        // Each NULL column becomes a null field; an absent HRV is never read as 0.
        HrvEntity entity = new HrvEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // hrv
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HrvEntity entity, int offset) {
        // Overwrites every field of the given instance, nulls included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setHrv(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(HrvEntity entity, long rowId) {
        // The id SQLite chose for the new row is written back here.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HrvEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HrvEntity entity) {
        // Decides whether the entity is treated as already stored; a null id means it is new.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // The entity's setters let greenDAO write values and keys back into it.
        return true;
    }

}
