/*
 * Maps GoalSettingEntity objects to the GOAL_SETTING_ENTITY table for greenDAO. Each row holds an
 * id key and four integer values (steps, calories, minutes, distance). A second set of training
 * values follows, with a Boolean enable flag and a day count. Properties, createTable, both
 * bindValues overloads and both readEntity methods use the same eleven-column order, ordinals 0 to
 * 10, so any change must be made in each of them. The Boolean is stored as INTEGER 1 or 0, and
 * every column except _id is nullable, so a null field round-trips as SQL NULL.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.GoalSettingEntity;

import session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class GoalSettingEntityDao extends AbstractDao<GoalSettingEntity, Long> {

    public static final String TABLENAME = "GOAL_SETTING_ENTITY";

    /**
     * Properties of entity GoalSettingEntity.
     */
    public static class Properties {
        public final static Property IdProperty = new Property(0, Long.class, "id", true, "_id");
        public final static Property StepsProperty = new Property(1, Integer.class, "steps", false, "STEPS");
        public final static Property CaloriesProperty = new Property(2, Integer.class, "calories", false, "CALORIES");
        public final static Property MinutesProperty = new Property(3, Integer.class, "minutes", false, "MINUTES");
        public final static Property DistanceProperty = new Property(4, Integer.class, "distance", false, "DISTANCE");
        /**
         * This Boolean field has an INTEGER column: bindValues writes 1 or 0, and readEntity turns
         * any nonzero value back into true.
         */
        public final static Property TrainingDayEnableProperty = new Property(5, Boolean.class, "trainingDayEnable", false, "TRAINING_DAY_ENABLE");
        public final static Property TrainingStepsProperty = new Property(6, Integer.class, "trainingSteps", false, "TRAINING_STEPS");
        public final static Property TrainingCaloriesProperty = new Property(7, Integer.class, "trainingCalories", false, "TRAINING_CALORIES");
        public final static Property TrainingMinutesProperty = new Property(8, Integer.class, "trainingMinutes", false, "TRAINING_MINUTES");
        public final static Property TrainingDistanceProperty = new Property(9, Integer.class, "trainingDistance", false, "TRAINING_DISTANCE");
        /**
         * This is the highest ordinal, 10, so bindings run up to index 11 and readEntity reads up
         * to offset+10.
         */
        public final static Property TrainingDaysProperty = new Property(10, Integer.class, "trainingDays", false, "TRAINING_DAYS");
    }


    public GoalSettingEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets this run against a database that already holds the table without
        // raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column except _id has NOT NULL, matching the all-wrapper field types, so any value
        // may be absent.
        db.execSQL("CREATE TABLE " + constraint + "\"GOAL_SETTING_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"STEPS\" INTEGER," + // 1: steps
                "\"CALORIES\" INTEGER," + // 2: calories
                "\"MINUTES\" INTEGER," + // 3: minutes
                "\"DISTANCE\" INTEGER," + // 4: distance
                "\"TRAINING_DAY_ENABLE\" INTEGER," + // 5: trainingDayEnable
                "\"TRAINING_STEPS\" INTEGER," + // 6: trainingSteps
                "\"TRAINING_CALORIES\" INTEGER," + // 7: trainingCalories
                "\"TRAINING_MINUTES\" INTEGER," + // 8: trainingMinutes
                "\"TRAINING_DISTANCE\" INTEGER," + // 9: trainingDistance
                "\"TRAINING_DAYS\" INTEGER);"); // 10: trainingDays
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GOAL_SETTING_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Writes fields to parameters 1 to 11 at ordinal plus one: steps (ordinal 1) goes to index 2
     * and trainingDays (ordinal 10) to index 11.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GoalSettingEntity entity) {
        // Clearing resets all parameters to NULL, so a field skipped below because it is null is
        // stored as NULL rather than as a stale value from the statement's last use.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound so that SQLite assigns the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer steps = entity.getSteps();
        if (steps != null) {
            stmt.bindLong(2, steps);
        }

        Integer calories = entity.getCalories();
        if (calories != null) {
            stmt.bindLong(3, calories);
        }

        Integer minutes = entity.getMinutes();
        if (minutes != null) {
            stmt.bindLong(4, minutes);
        }

        Integer distance = entity.getDistance();
        if (distance != null) {
            stmt.bindLong(5, distance);
        }

        Boolean trainingDayEnable = entity.getTrainingDayEnable();
        // true binds 1 and false binds 0; null skips the bind and leaves NULL, so the column has
        // three states.
        if (trainingDayEnable != null) {
            stmt.bindLong(6, trainingDayEnable ? 1L : 0L);
        }

        Integer trainingSteps = entity.getTrainingSteps();
        if (trainingSteps != null) {
            stmt.bindLong(7, trainingSteps);
        }

        Integer trainingCalories = entity.getTrainingCalories();
        if (trainingCalories != null) {
            stmt.bindLong(8, trainingCalories);
        }

        Integer trainingMinutes = entity.getTrainingMinutes();
        if (trainingMinutes != null) {
            stmt.bindLong(9, trainingMinutes);
        }

        Integer trainingDistance = entity.getTrainingDistance();
        if (trainingDistance != null) {
            stmt.bindLong(10, trainingDistance);
        }

        Integer trainingDays = entity.getTrainingDays();
        if (trainingDays != null) {
            stmt.bindLong(11, trainingDays);
        }
    }

    /**
     * Same bindings for Android's SQLiteStatement; keep this in the same order as the
     * DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GoalSettingEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer steps = entity.getSteps();
        if (steps != null) {
            stmt.bindLong(2, steps);
        }

        Integer calories = entity.getCalories();
        if (calories != null) {
            stmt.bindLong(3, calories);
        }

        Integer minutes = entity.getMinutes();
        if (minutes != null) {
            stmt.bindLong(4, minutes);
        }

        Integer distance = entity.getDistance();
        if (distance != null) {
            stmt.bindLong(5, distance);
        }

        Boolean trainingDayEnable = entity.getTrainingDayEnable();
        if (trainingDayEnable != null) {
            stmt.bindLong(6, trainingDayEnable ? 1L : 0L);
        }

        Integer trainingSteps = entity.getTrainingSteps();
        if (trainingSteps != null) {
            stmt.bindLong(7, trainingSteps);
        }

        Integer trainingCalories = entity.getTrainingCalories();
        if (trainingCalories != null) {
            stmt.bindLong(8, trainingCalories);
        }

        Integer trainingMinutes = entity.getTrainingMinutes();
        if (trainingMinutes != null) {
            stmt.bindLong(9, trainingMinutes);
        }

        Integer trainingDistance = entity.getTrainingDistance();
        if (trainingDistance != null) {
            stmt.bindLong(10, trainingDistance);
        }

        Integer trainingDays = entity.getTrainingDays();
        if (trainingDays != null) {
            stmt.bindLong(11, trainingDays);
        }
    }

    /**
     * Reads just the id from column offset, or null if that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GoalSettingEntity readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset+10 into a new entity; with offset 0,
        // TRAINING_DAY_ENABLE comes from column 5. Each value is checked with isNull first, so a
        // NULL column gives null instead of 0 or false.
        GoalSettingEntity entity = new GoalSettingEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // steps
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // calories
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // minutes
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // distance
                cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // trainingDayEnable
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // trainingSteps
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // trainingCalories
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // trainingMinutes
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // trainingDistance
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10) // trainingDays
        );
        return entity;
    }

    /**
     * Refreshes an existing entity in place from the same layout; a field whose column is NULL is
     * set back to null.
     */
    @Override
    public void readEntity(Cursor cursor, GoalSettingEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSteps(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCalories(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setMinutes(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setDistance(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        // Read as a short and compared to 0: a stored 1 gives true and a stored 0 gives false.
        entity.setTrainingDayEnable(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setTrainingSteps(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setTrainingCalories(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setTrainingMinutes(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setTrainingDistance(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setTrainingDays(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
    }

    /**
     * Copies the row id from the insert into the entity so that it now has a key.
     */
    @Override
    protected final Long updateKeyAfterInsert(GoalSettingEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GoalSettingEntity entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Calls getId directly, so the entity must not be null; false means its id is still null.
     */
    @Override
    public boolean hasKey(GoalSettingEntity entity) {
        return entity.getId() != null;
    }

    /**
     * true lets AbstractDao update entities of this type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
