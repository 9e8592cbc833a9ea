/*
 * Maps UserEntity objects to a ten-column SQLite table through greenDAO's AbstractDao, with every
 * non-key column nullable. Body measurements are held twice, as metric and imperial Integer
 * columns (heightCm and heightIn, weightKg and weightLbs, stepLengthCm and stepLengthIn), and
 * birthYear sits beside a full birthday Date. This DAO stores each value as given and never
 * converts one into its partner, so keeping pairs in step is left to callers. As in the other
 * DAOs, Properties ordinals, createTable order, bind positions and cursor offsets must stay
 * aligned.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.UserEntity;

import session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for UserEntity rows in USER_ENTITY: the user's profile, one row.
 */
public class UserEntityDao extends AbstractDao<UserEntity, Long> {

    /**
     * Has to equal the quoted name inside createTable and dropTable.
     */
    public static final String TABLENAME = "USER_ENTITY";

    /**
     * Properties of entity UserEntity.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Integer rather than int, so a missing birth year is stored as NULL and read back as
         * null, not 0.
         */
        public final static Property birthYear = new Property(1, Integer.class, "birthYear", false, "BIRTH_YEAR");
        public final static Property birthday = new Property(2, java.util.Date.class, "birthday", false, "BIRTHDAY");
        /**
         * Stored as a raw Integer; this class makes no mapping between numbers and meanings.
         */
        public final static Property gender = new Property(3, Integer.class, "gender", false, "GENDER");
        public final static Property heightCm = new Property(4, Integer.class, "heightCm", false, "HEIGHT_CM");
        public final static Property heightIn = new Property(5, Integer.class, "heightIn", false, "HEIGHT_IN");
        public final static Property weightKg = new Property(6, Integer.class, "weightKg", false, "WEIGHT_KG");
        public final static Property weightLbs = new Property(7, Integer.class, "weightLbs", false, "WEIGHT_LBS");
        public final static Property stepLengthCm = new Property(8, Integer.class, "stepLengthCm", false, "STEP_LENGTH_CM");
        public final static Property stepLengthIn = new Property(9, Integer.class, "stepLengthIn", false, "STEP_LENGTH_IN");
    }


    public UserEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Ten columns, so bindValues uses positions 1 to 10 and readEntity reads offset to offset
        // plus 9. The _id column is INTEGER PRIMARY KEY, which SQLite fills in when it is bound as
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BIRTH_YEAR\" INTEGER," + // 1: birthYear
                "\"BIRTHDAY\" INTEGER," + // 2: birthday
                "\"GENDER\" INTEGER," + // 3: gender
                "\"HEIGHT_CM\" INTEGER," + // 4: heightCm
                "\"HEIGHT_IN\" INTEGER," + // 5: heightIn
                "\"WEIGHT_KG\" INTEGER," + // 6: weightKg
                "\"WEIGHT_LBS\" INTEGER," + // 7: weightLbs
                "\"STEP_LENGTH_CM\" INTEGER," + // 8: stepLengthCm
                "\"STEP_LENGTH_IN\" INTEGER);"); // 9: stepLengthIn
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserEntity entity) {
        // Clears all ten parameters, so each null Integer skipped below lands as NULL rather than
        // a value from a previously bound entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer birthYear = entity.getBirthYear();
        if (birthYear != null) {
            // bindLong widens each Integer to long, and readEntity narrows it back with getInt, so
            // any int value round-trips unchanged.
            stmt.bindLong(2, birthYear);
        }

        java.util.Date birthday = entity.getBirthday();
        if (birthday != null) {
            // A Date is stored as its getTime() milliseconds, so a birthday with getTime() of
            // 86400000 is stored as 86400000 and read back as new Date(86400000).
            stmt.bindLong(3, birthday.getTime());
        }

        Integer gender = entity.getGender();
        if (gender != null) {
            stmt.bindLong(4, gender);
        }

        Integer heightCm = entity.getHeightCm();
        if (heightCm != null) {
            stmt.bindLong(5, heightCm);
        }

        Integer heightIn = entity.getHeightIn();
        if (heightIn != null) {
            stmt.bindLong(6, heightIn);
        }

        Integer weightKg = entity.getWeightKg();
        if (weightKg != null) {
            stmt.bindLong(7, weightKg);
        }

        Integer weightLbs = entity.getWeightLbs();
        if (weightLbs != null) {
            stmt.bindLong(8, weightLbs);
        }

        Integer stepLengthCm = entity.getStepLengthCm();
        if (stepLengthCm != null) {
            stmt.bindLong(9, stepLengthCm);
        }

        Integer stepLengthIn = entity.getStepLengthIn();
        if (stepLengthIn != null) {
            stmt.bindLong(10, stepLengthIn);
        }
    }

    /**
     * Copy of the DatabaseStatement overload for Android's SQLiteStatement; both need the same
     * positions 1 to 10.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer birthYear = entity.getBirthYear();
        if (birthYear != null) {
            stmt.bindLong(2, birthYear);
        }

        java.util.Date birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindLong(3, birthday.getTime());
        }

        Integer gender = entity.getGender();
        if (gender != null) {
            stmt.bindLong(4, gender);
        }

        Integer heightCm = entity.getHeightCm();
        if (heightCm != null) {
            stmt.bindLong(5, heightCm);
        }

        Integer heightIn = entity.getHeightIn();
        if (heightIn != null) {
            stmt.bindLong(6, heightIn);
        }

        Integer weightKg = entity.getWeightKg();
        if (weightKg != null) {
            stmt.bindLong(7, weightKg);
        }

        Integer weightLbs = entity.getWeightLbs();
        if (weightLbs != null) {
            stmt.bindLong(8, weightLbs);
        }

        Integer stepLengthCm = entity.getStepLengthCm();
        if (stepLengthCm != null) {
            stmt.bindLong(9, stepLengthCm);
        }

        Integer stepLengthIn = entity.getStepLengthIn();
        if (stepLengthIn != null) {
            stmt.bindLong(10, stepLengthIn);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset, returning null for a NULL cell rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow UserEntity's constructor order, which matches the column order; isNull
        // guards give null instead of 0 for each empty Integer column.
        UserEntity entity = new UserEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // birthYear
                cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // birthday
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // gender
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // heightCm
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // heightIn
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // weightKg
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // weightLbs
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // stepLengthCm
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9) // stepLengthIn
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserEntity entity, int offset) {
        // Refreshes an existing instance: every field is overwritten, so values changed only in
        // memory are replaced by the stored ones.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBirthYear(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setBirthday(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setGender(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setHeightCm(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setHeightIn(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setWeightKg(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setWeightLbs(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setStepLengthCm(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setStepLengthIn(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserEntity entity, long rowId) {
        // Writes the SQLite-assigned row id into the entity and returns it, so an entity inserted
        // without an id has one afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserEntity entity) {
        // A null entity yields null here; hasKey below has no such check.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserEntity entity) {
        // True only when an id is present; requires a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // A fixed answer for the whole entity type, independent of any instance's fields.
        return true;
    }

}
