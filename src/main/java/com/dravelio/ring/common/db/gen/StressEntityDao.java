/*
 * Translates StressEntity objects to and from rows of STRESS_ENTITY for greenDAO's AbstractDao,
 * using bind index ordinal + 1 and cursor column offset + ordinal throughout. The id crosses
 * between two widths: the entity holds it as an Integer, while readKey, getKey and
 * updateKeyAfterInsert work in Long.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.StressEntity;

import session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for StressEntity rows in STRESS_ENTITY: one spot stress reading each.
 *
 * The entity keeps its id as an Integer, but the DAO key is the Long rowid as in every other
 * table, because the session's identity scope holds numeric keys as longs.
 */
public class StressEntityDao extends AbstractDao<StressEntity, Long> {

    public static final String TABLENAME = "STRESS_ENTITY";

    /**
     * Properties of entity StressEntity.
     */
    public static class Properties {
        /**
         * Unlike the other DAOs here, the key property is typed Integer.class to match the entity
         * field, while the DAO key type stays Long.
         */
        public final static Property id = new Property(0, Integer.class, "id", true, "_id");
        public final static Property date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property stress = new Property(2, Integer.class, "stress", false, "STRESS");
    }


    public StressEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"STRESS_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"STRESS\" INTEGER);"); // 2: stress
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STRESS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StressEntity entity) {
        // Clearing first makes a null date or stress become NULL rather than a value left from an
        // earlier entity.
        stmt.clearBindings();

        Integer id = entity.getId();
        if (id != null) {
            // The Integer id widens to a long for binding. A null id leaves _id NULL, so SQLite
            // assigns a rowid.
            stmt.bindLong(1, id);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }

        Integer stress = entity.getStress();
        if (stress != null) {
            stmt.bindLong(3, stress);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StressEntity entity) {
        stmt.clearBindings();

        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }

        Integer stress = entity.getStress();
        if (stress != null) {
            stmt.bindLong(3, stress);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key as a long even though the entity holds an int, so it matches the Long
        // returned by getKey.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StressEntity readEntity(Cursor cursor, int offset) {
        // Column offset + 0 is read with getInt to fit the entity's Integer id. For all three
        // columns, NULL becomes null.
        StressEntity entity = new StressEntity(
                cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
                cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // stress
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StressEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setStress(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(StressEntity entity, long rowId) {
        // The long rowid is narrowed to int for the entity and returned unchanged as the key:
        // rowid 42 gives id 42 and key 42L. Rowids up to Integer.MAX_VALUE keep their value
        // through the cast.
        entity.setId((int) rowId);
        return rowId;
    }

    @Override
    public Long getKey(StressEntity entity) {
        // Checks the id as well as the entity, because longValue on a null Integer would throw; an
        // id of 7 yields 7L.
        if (entity != null && entity.getId() != null) {
            return entity.getId().longValue();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StressEntity entity) {
        // Expects a non-null entity; it is true only once an id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
