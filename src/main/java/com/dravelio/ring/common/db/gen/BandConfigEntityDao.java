/*
 * Maps BandConfigEntity objects to rows of the BAND_CONFIG_ENTITY SQLite table for greenDAO's
 * AbstractDao, which calls the hooks here when it inserts, loads or updates entities. Properties
 * fixes each field's ordinal and column name, and createTable lays out the columns in that same
 * order. The two bindValues overloads write fields to statement parameters at ordinal plus one,
 * and the readEntity methods read them back from cursor columns at offset plus ordinal. A null id
 * is left for SQLite to assign, and updateKeyAfterInsert copies it back, so any column change must
 * be made in every one of these places in the same order.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.BandConfigEntity;

import session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BandConfigEntityDao extends AbstractDao<BandConfigEntity, Long> {

    /**
     * Matches the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "BAND_CONFIG_ENTITY";

    /**
     * Properties of entity BandConfigEntity.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 9 are the column positions shared by createTable, the bind indexes
         * (ordinal plus one) and the cursor offsets; only id has the primary-key flag set, mapped
         * to the _id column.
         */
        public final static Property IdProperty = new Property(0, Long.class, "id", true, "_id");
        public final static Property BandIdProperty = new Property(1, Integer.class, "bandId", false, "BAND_ID");
        public final static Property BroadcastNameProperty = new Property(2, String.class, "broadcastName", false, "BROADCAST_NAME");
        public final static Property FirmwareTypeProperty = new Property(3, String.class, "firmwareType", false, "FIRMWARE_TYPE");
        public final static Property LogoProperty = new Property(4, String.class, "logo", false, "LOGO");
        public final static Property ColorsProperty = new Property(5, String.class, "colors", false, "COLORS");
        public final static Property UpdateTimeProperty = new Property(6, Long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property McuProperty = new Property(7, Integer.class, "mcu", false, "MCU");
        public final static Property McuPlatformProperty = new Property(8, String.class, "mcuPlatform", false, "MCU_PLATFORM");
        /**
         * pid is the only primitive field, so unlike the others it cannot be null, and createTable
         * declares its column NOT NULL to match.
         */
        public final static Property PidProperty = new Property(9, int.class, "pid", false, "PID");
    }


    public BandConfigEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, so SQLite treats it as the row id and fills it in when an
        // insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BAND_CONFIG_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BAND_ID\" INTEGER," + // 1: bandId
                "\"BROADCAST_NAME\" TEXT," + // 2: broadcastName
                "\"FIRMWARE_TYPE\" TEXT," + // 3: firmwareType
                "\"LOGO\" TEXT," + // 4: logo
                "\"COLORS\" TEXT," + // 5: colors
                "\"UPDATE_TIME\" INTEGER," + // 6: updateTime
                "\"MCU\" INTEGER," + // 7: mcu
                "\"MCU_PLATFORM\" TEXT," + // 8: mcuPlatform
                "\"PID\" INTEGER NOT NULL );"); // 9: pid
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS turns the drop into a no-op when the table is absent; without it SQLite raises
        // an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BAND_CONFIG_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills a statement from the entity, with parameter index equal to property ordinal plus one,
     * so pid (ordinal 9) goes to index 10.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BandConfigEntity entity) {
        // Clearing first resets every parameter to NULL, so a null field skipped below cannot
        // carry over a value from the statement's previous use.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving id unbound keeps it NULL, which lets SQLite pick the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer bandId = entity.getBandId();
        if (bandId != null) {
            stmt.bindLong(2, bandId);
        }

        String broadcastName = entity.getBroadcastName();
        if (broadcastName != null) {
            stmt.bindString(3, broadcastName);
        }

        String firmwareType = entity.getFirmwareType();
        if (firmwareType != null) {
            stmt.bindString(4, firmwareType);
        }

        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(5, logo);
        }

        String colors = entity.getColors();
        if (colors != null) {
            stmt.bindString(6, colors);
        }

        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(7, updateTime);
        }

        Integer mcu = entity.getMcu();
        if (mcu != null) {
            stmt.bindLong(8, mcu);
        }

        String mcuPlatform = entity.getMcuPlatform();
        if (mcuPlatform != null) {
            stmt.bindString(9, mcuPlatform);
        }
        // Bound without a null check because getPid yields a primitive int, which satisfies the
        // NOT NULL column.
        stmt.bindLong(10, entity.getPid());
    }

    /**
     * Same bindings as the DatabaseStatement overload, but for Android's SQLiteStatement; the two
     * must stay in the same order or one path writes fields into the wrong columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BandConfigEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer bandId = entity.getBandId();
        if (bandId != null) {
            stmt.bindLong(2, bandId);
        }

        String broadcastName = entity.getBroadcastName();
        if (broadcastName != null) {
            stmt.bindString(3, broadcastName);
        }

        String firmwareType = entity.getFirmwareType();
        if (firmwareType != null) {
            stmt.bindString(4, firmwareType);
        }

        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(5, logo);
        }

        String colors = entity.getColors();
        if (colors != null) {
            stmt.bindString(6, colors);
        }

        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(7, updateTime);
        }

        Integer mcu = entity.getMcu();
        if (mcu != null) {
            stmt.bindLong(8, mcu);
        }

        String mcuPlatform = entity.getMcuPlatform();
        if (mcuPlatform != null) {
            stmt.bindString(9, mcuPlatform);
        }
        stmt.bindLong(10, entity.getPid());
    }

    /**
     * Reads only the key column at offset, returning null when that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from columns offset through offset+9. With offset 3, as when these
     * columns follow others in a joined query, id comes from column 3 and pid from column 12. Each
     * nullable column is checked with isNull so that SQL NULL becomes a Java null rather than 0.
     */
    @Override
    public BandConfigEntity readEntity(Cursor cursor, int offset) {
        BandConfigEntity entity = new BandConfigEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // bandId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // broadcastName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // firmwareType
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // logo
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // colors
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // updateTime
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // mcu
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // mcuPlatform
                cursor.getInt(offset + 9) // pid
        );
        return entity;
    }

    /**
     * Refills an existing entity in place using the same column layout, so every field is
     * overwritten, including ones whose column is now NULL.
     */
    @Override
    public void readEntity(Cursor cursor, BandConfigEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBandId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setBroadcastName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFirmwareType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLogo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setColors(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUpdateTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setMcu(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setMcuPlatform(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPid(cursor.getInt(offset + 9));
    }

    /**
     * Receives the row id SQLite returned from the insert; storing it in the entity lets later
     * updates and deletes of this object find its row.
     */
    @Override
    protected final Long updateKeyAfterInsert(BandConfigEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Null-safe: a null entity gives a null key.
     */
    @Override
    public Long getKey(BandConfigEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity, so the argument must be non-null; false means
     * the id is still null, as for an entity not yet inserted.
     */
    @Override
    public boolean hasKey(BandConfigEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that entities of this type may be updated.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
