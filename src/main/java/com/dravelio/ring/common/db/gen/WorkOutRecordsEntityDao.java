/*
 * Maps workout records between WorkOutRecordsEntity objects and rows of the SQLite table GpsRun,
 * as a greenDAO DAO keyed by a Long id. createTable and dropTable manage the table itself. The two
 * bindValues overloads write an entity's 29 fields into statement slots 1 to 29, and readKey and
 * both readEntity methods read them back from cursor columns offset to offset plus 28. The CREATE
 * column order, the bind indices, the cursor offsets and the Property ordinals share one layout,
 * so a change to one must be made in all of them. After an insert, updateKeyAfterInsert copies the
 * new row id into the entity.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;

import session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GpsRun".
*/
public class WorkOutRecordsEntityDao extends AbstractDao<WorkOutRecordsEntity, Long> {

    /**
     * Table name offered to callers; the SQL in createTable and dropTable spells the same name out
     * literally, so all three must change together.
     */
    public static final String TABLENAME = "GpsRun";

    /**
     * Hands the configuration and session straight to the base DAO; no fields are kept here, so
     * every method below works only from its arguments.
     */
    public WorkOutRecordsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    
    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing with an
        // SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in the order 0 to 28 that the cursor offsets and Property ordinals
        // assume. _id is an INTEGER PRIMARY KEY, so inserting NULL there lets SQLite assign the
        // row id. Dates are kept as INTEGER milliseconds and Float fields as REAL. GOAL_VALUE is
        // the only column declared NOT NULL, matching the goalValue field that is bound without a
        // null check.
        db.execSQL("CREATE TABLE " + constraint + "\"GpsRun\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ADDRESS\" TEXT," + // 1: address
                "\"TRAINING_ID\" INTEGER," + // 2: trainingId
                "\"START_DATE\" INTEGER," + // 3: startDate
                "\"END_DATE\" INTEGER," + // 4: endDate
                "\"DISTANCE\" INTEGER," + // 5: distance
                "\"CALORIES\" REAL," + // 6: calories
                "\"STEP\" INTEGER," + // 7: step
                "\"HEART_RATE\" INTEGER," + // 8: heartRate
                "\"FILE_PATH\" TEXT," + // 9: filePath
                "\"TYPE\" INTEGER," + // 10: type
                "\"TRAINING_TYPE\" INTEGER," + // 11: trainingType
                "\"CLIMB\" REAL," + // 12: climb
                "\"TRAINING_SECONDS\" INTEGER," + // 13: trainingSeconds
                "\"AVERAGE_STEP_FREQUENCY\" INTEGER," + // 14: averageStepFrequency
                "\"STEP_FREQUENCY_LIST\" TEXT," + // 15: stepFrequencyList
                "\"AVERAGE_STEP_STRIDE\" REAL," + // 16: averageStepStride
                "\"STEP_STRIDE_LIST\" TEXT," + // 17: stepStrideList
                "\"HR_LIST\" TEXT," + // 18: hrList
                "\"MIN_HR\" INTEGER," + // 19: minHr
                "\"MAX_HR\" INTEGER," + // 20: maxHr
                "\"LIGHT_MINUTES\" INTEGER," + // 21: lightMinutes
                "\"WEIGHT_MINUTES\" INTEGER," + // 22: weightMinutes
                "\"AEROBIC_MINUTES\" INTEGER," + // 23: aerobicMinutes
                "\"ANAEROBIC_MINUTES\" INTEGER," + // 24: anaerobicMinutes
                "\"MAX_MINUTES\" INTEGER," + // 25: maxMinutes
                "\"GOAL_TYPE\" INTEGER," + // 26: goalType
                "\"GOAL_VALUE\" REAL NOT NULL ," + // 27: goalValue
                "\"TRAINING_STATE\" INTEGER);"); // 28: trainingState
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table and every row in it; with ifExists false, dropping a table that is
        // absent fails with an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GpsRun\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WorkOutRecordsEntity entity) {
        // A statement keeps its bindings between executions until they are cleared, so without
        // this a null field would silently reuse the value bound for the previous entity instead
        // of being written as NULL.
        stmt.clearBindings();
 
        // Parameter indices are 1-based, one above the column ordinal: id is column 0 and slot 1.
        // A null id leaves slot 1 as NULL, which on insert makes SQLite pick a new row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }
 
        // Integer fields go through bindLong, which widens the value to long, so any int, negative
        // ones included, fits the INTEGER column unchanged.
        Integer trainingId = entity.getTrainingId();
        if (trainingId != null) {
            stmt.bindLong(3, trainingId);
        }
 
        // Dates are flattened to milliseconds since the epoch; a Date one second after the epoch
        // is stored as 1000, and readEntity rebuilds it with new Date(1000).
        java.util.Date startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindLong(4, startDate.getTime());
        }
 
        java.util.Date endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(5, endDate.getTime());
        }
 
        Integer distance = entity.getDistance();
        if (distance != null) {
            stmt.bindLong(6, distance);
        }
 
        // The Float is widened to double for the REAL column, and readEntity narrows it back with
        // getFloat, so a stored 1.5f comes back as 1.5f.
        Float calories = entity.getCalories();
        if (calories != null) {
            stmt.bindDouble(7, calories);
        }
 
        Integer step = entity.getStep();
        if (step != null) {
            stmt.bindLong(8, step);
        }
 
        Integer heartRate = entity.getHeartRate();
        if (heartRate != null) {
            stmt.bindLong(9, heartRate);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(10, filePath);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(11, type);
        }
 
        Integer trainingType = entity.getTrainingType();
        if (trainingType != null) {
            stmt.bindLong(12, trainingType);
        }
 
        Float climb = entity.getClimb();
        if (climb != null) {
            stmt.bindDouble(13, climb);
        }
 
        Integer trainingSeconds = entity.getTrainingSeconds();
        if (trainingSeconds != null) {
            stmt.bindLong(14, trainingSeconds);
        }
 
        Integer averageStepFrequency = entity.getAverageStepFrequency();
        if (averageStepFrequency != null) {
            stmt.bindLong(15, averageStepFrequency);
        }
 
        // List-like fields such as stepFrequencyList are stored as single TEXT values; this class
        // writes and reads the string as it is and never parses it.
        String stepFrequencyList = entity.getStepFrequencyList();
        if (stepFrequencyList != null) {
            stmt.bindString(16, stepFrequencyList);
        }
 
        Float averageStepStride = entity.getAverageStepStride();
        if (averageStepStride != null) {
            stmt.bindDouble(17, averageStepStride);
        }
 
        String stepStrideList = entity.getStepStrideList();
        if (stepStrideList != null) {
            stmt.bindString(18, stepStrideList);
        }
 
        String hrList = entity.getHrList();
        if (hrList != null) {
            stmt.bindString(19, hrList);
        }
 
        Integer minHr = entity.getMinHr();
        if (minHr != null) {
            stmt.bindLong(20, minHr);
        }
 
        Integer maxHr = entity.getMaxHr();
        if (maxHr != null) {
            stmt.bindLong(21, maxHr);
        }
 
        Integer lightMinutes = entity.getLightMinutes();
        if (lightMinutes != null) {
            stmt.bindLong(22, lightMinutes);
        }
 
        Integer weightMinutes = entity.getWeightMinutes();
        if (weightMinutes != null) {
            stmt.bindLong(23, weightMinutes);
        }
 
        Integer aerobicMinutes = entity.getAerobicMinutes();
        if (aerobicMinutes != null) {
            stmt.bindLong(24, aerobicMinutes);
        }
 
        Integer anaerobicMinutes = entity.getAnaerobicMinutes();
        if (anaerobicMinutes != null) {
            stmt.bindLong(25, anaerobicMinutes);
        }
 
        Integer maxMinutes = entity.getMaxMinutes();
        if (maxMinutes != null) {
            stmt.bindLong(26, maxMinutes);
        }
 
        Integer goalType = entity.getGoalType();
        if (goalType != null) {
            stmt.bindLong(27, goalType);
        }
        // goalValue is declared as float.class in Properties and is bound with no null check, so
        // slot 28 is never left empty and the NOT NULL constraint on GOAL_VALUE is met.
        stmt.bindDouble(28, entity.getGoalValue());
 
        // trainingState is the last column, ordinal 28, so it takes the highest slot, 29.
        Integer trainingState = entity.getTrainingState();
        if (trainingState != null) {
            stmt.bindLong(29, trainingState);
        }
    }

    /**
     * Same binding as the SQLiteStatement overload, written against greenDAO's DatabaseStatement
     * wrapper. Both must keep identical indices and null handling, or rows written through one
     * path would read back differently from rows written through the other.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, WorkOutRecordsEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }
 
        Integer trainingId = entity.getTrainingId();
        if (trainingId != null) {
            stmt.bindLong(3, trainingId);
        }
 
        java.util.Date startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindLong(4, startDate.getTime());
        }
 
        java.util.Date endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(5, endDate.getTime());
        }
 
        Integer distance = entity.getDistance();
        if (distance != null) {
            stmt.bindLong(6, distance);
        }
 
        Float calories = entity.getCalories();
        if (calories != null) {
            stmt.bindDouble(7, calories);
        }
 
        Integer step = entity.getStep();
        if (step != null) {
            stmt.bindLong(8, step);
        }
 
        Integer heartRate = entity.getHeartRate();
        if (heartRate != null) {
            stmt.bindLong(9, heartRate);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(10, filePath);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(11, type);
        }
 
        Integer trainingType = entity.getTrainingType();
        if (trainingType != null) {
            stmt.bindLong(12, trainingType);
        }
 
        Float climb = entity.getClimb();
        if (climb != null) {
            stmt.bindDouble(13, climb);
        }
 
        Integer trainingSeconds = entity.getTrainingSeconds();
        if (trainingSeconds != null) {
            stmt.bindLong(14, trainingSeconds);
        }
 
        Integer averageStepFrequency = entity.getAverageStepFrequency();
        if (averageStepFrequency != null) {
            stmt.bindLong(15, averageStepFrequency);
        }
 
        String stepFrequencyList = entity.getStepFrequencyList();
        if (stepFrequencyList != null) {
            stmt.bindString(16, stepFrequencyList);
        }
 
        Float averageStepStride = entity.getAverageStepStride();
        if (averageStepStride != null) {
            stmt.bindDouble(17, averageStepStride);
        }
 
        String stepStrideList = entity.getStepStrideList();
        if (stepStrideList != null) {
            stmt.bindString(18, stepStrideList);
        }
 
        String hrList = entity.getHrList();
        if (hrList != null) {
            stmt.bindString(19, hrList);
        }
 
        Integer minHr = entity.getMinHr();
        if (minHr != null) {
            stmt.bindLong(20, minHr);
        }
 
        Integer maxHr = entity.getMaxHr();
        if (maxHr != null) {
            stmt.bindLong(21, maxHr);
        }
 
        Integer lightMinutes = entity.getLightMinutes();
        if (lightMinutes != null) {
            stmt.bindLong(22, lightMinutes);
        }
 
        Integer weightMinutes = entity.getWeightMinutes();
        if (weightMinutes != null) {
            stmt.bindLong(23, weightMinutes);
        }
 
        Integer aerobicMinutes = entity.getAerobicMinutes();
        if (aerobicMinutes != null) {
            stmt.bindLong(24, aerobicMinutes);
        }
 
        Integer anaerobicMinutes = entity.getAnaerobicMinutes();
        if (anaerobicMinutes != null) {
            stmt.bindLong(25, anaerobicMinutes);
        }
 
        Integer maxMinutes = entity.getMaxMinutes();
        if (maxMinutes != null) {
            stmt.bindLong(26, maxMinutes);
        }
 
        Integer goalType = entity.getGoalType();
        if (goalType != null) {
            stmt.bindLong(27, goalType);
        }
        // Bound unconditionally here too; if either overload skipped it, inserts through that path
        // would hit the NOT NULL constraint on GOAL_VALUE.
        stmt.bindDouble(28, entity.getGoalValue());
 
        Integer trainingState = entity.getTrainingState();
        if (trainingState != null) {
            stmt.bindLong(29, trainingState);
        }
    }

    /**
     * Reads only the key column at the given offset and gives null when it holds SQL NULL; with
     * offset 0 this is the _id column of a plain query on this table.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WorkOutRecordsEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from 29 consecutive columns starting at offset, so the same code can
        // read rows whose columns begin later in the cursor; with offset 4, id comes from column 4
        // and goalValue from column 31. Every nullable column is checked with isNull first,
        // because getInt or getLong return primitives and could never give null for a boxed field.
        // The argument order must match the entity constructor's parameter order.
        WorkOutRecordsEntity entity = new WorkOutRecordsEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // address
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // trainingId
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // startDate
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // endDate
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // distance
            cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6), // calories
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // step
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // heartRate
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // filePath
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // type
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // trainingType
            cursor.isNull(offset + 12) ? null : cursor.getFloat(offset + 12), // climb
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // trainingSeconds
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // averageStepFrequency
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // stepFrequencyList
            cursor.isNull(offset + 16) ? null : cursor.getFloat(offset + 16), // averageStepStride
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // stepStrideList
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // hrList
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // minHr
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // maxHr
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // lightMinutes
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // weightMinutes
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // aerobicMinutes
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // anaerobicMinutes
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // maxMinutes
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // goalType
            cursor.getFloat(offset + 27), // goalValue
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28) // trainingState
        );
        return entity;
    }

    /**
     * Refills an existing entity in place instead of creating one, using the same offsets as the
     * constructor-based readEntity; all 29 fields are overwritten, so no value set before the call
     * survives.
     */
    @Override
    public void readEntity(Cursor cursor, WorkOutRecordsEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTrainingId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setStartDate(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setEndDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setDistance(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCalories(cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6));
        entity.setStep(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setHeartRate(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setFilePath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setType(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setTrainingType(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setClimb(cursor.isNull(offset + 12) ? null : cursor.getFloat(offset + 12));
        entity.setTrainingSeconds(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setAverageStepFrequency(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setStepFrequencyList(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAverageStepStride(cursor.isNull(offset + 16) ? null : cursor.getFloat(offset + 16));
        entity.setStepStrideList(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setHrList(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setMinHr(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setMaxHr(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setLightMinutes(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setWeightMinutes(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setAerobicMinutes(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setAnaerobicMinutes(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setMaxMinutes(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setGoalType(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        // No isNull check here: goalValue is a float.class property and GOAL_VALUE is NOT NULL in
        // tables made by createTable.
        entity.setGoalValue(cursor.getFloat(offset + 27));
        entity.setTrainingState(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(WorkOutRecordsEntity entity, long rowId) {
        // rowId is the id SQLite reports for the inserted row; storing it on the entity means a
        // later update or delete by key targets this row. For an entity inserted with a null id,
        // this is how it gets an id at all.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WorkOutRecordsEntity entity) {
        // A null entity yields a null key instead of a NullPointerException; a non-null entity
        // returns its id, which is itself null until one is set or assigned on insert.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(WorkOutRecordsEntity entity) {
        // True only once an id is present, for example after updateKeyAfterInsert has run; the
        // entity is dereferenced directly, so unlike getKey this method expects a non-null
        // argument.
        return entity.getId() != null;
    }

    /**
     * Returns a constant true, so the answer never depends on the entity or the session.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Properties of entity WorkOutRecordsEntity.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * The Property arguments are the ordinal, the Java type, the entity field name, the
         * primary-key flag and the column name. Only id has the flag set, and its column is _id.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each ordinal here must equal the column's position in createTable and the cursor offset
         * that readEntity uses; address is position 1 and slot 2 in bindValues.
         */
        public final static Property Address = new Property(1, String.class, "address", false, "ADDRESS");
        public final static Property TrainingId = new Property(2, Integer.class, "trainingId", false, "TRAINING_ID");
        /**
         * Typed java.util.Date although the column is INTEGER; the conversion to and from
         * milliseconds happens in bindValues and readEntity.
         */
        public final static Property startDate = new Property(3, java.util.Date.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(4, java.util.Date.class, "endDate", false, "END_DATE");
        public final static Property Distance = new Property(5, Integer.class, "distance", false, "DISTANCE");
        public final static Property Calories = new Property(6, Float.class, "calories", false, "CALORIES");
        public final static Property Step = new Property(7, Integer.class, "step", false, "STEP");
        public final static Property HeartRate = new Property(8, Integer.class, "heartRate", false, "HEART_RATE");
        public final static Property FilePath = new Property(9, String.class, "filePath", false, "FILE_PATH");
        public final static Property Type = new Property(10, Integer.class, "type", false, "TYPE");
        public final static Property TrainingType = new Property(11, Integer.class, "trainingType", false, "TRAINING_TYPE");
        public final static Property Climb = new Property(12, Float.class, "climb", false, "CLIMB");
        public final static Property TrainingSeconds = new Property(13, Integer.class, "trainingSeconds", false, "TRAINING_SECONDS");
        public final static Property AverageStepFrequency = new Property(14, Integer.class, "averageStepFrequency", false, "AVERAGE_STEP_FREQUENCY");
        public final static Property StepFrequencyList = new Property(15, String.class, "stepFrequencyList", false, "STEP_FREQUENCY_LIST");
        public final static Property AverageStepStride = new Property(16, Float.class, "averageStepStride", false, "AVERAGE_STEP_STRIDE");
        public final static Property StepStrideList = new Property(17, String.class, "stepStrideList", false, "STEP_STRIDE_LIST");
        public final static Property HrList = new Property(18, String.class, "hrList", false, "HR_LIST");
        public final static Property MinHr = new Property(19, Integer.class, "minHr", false, "MIN_HR");
        public final static Property MaxHr = new Property(20, Integer.class, "maxHr", false, "MAX_HR");
        public final static Property LightMinutes = new Property(21, Integer.class, "lightMinutes", false, "LIGHT_MINUTES");
        public final static Property WeightMinutes = new Property(22, Integer.class, "weightMinutes", false, "WEIGHT_MINUTES");
        public final static Property AerobicMinutes = new Property(23, Integer.class, "aerobicMinutes", false, "AEROBIC_MINUTES");
        public final static Property AnaerobicMinutes = new Property(24, Integer.class, "anaerobicMinutes", false, "ANAEROBIC_MINUTES");
        public final static Property MaxMinutes = new Property(25, Integer.class, "maxMinutes", false, "MAX_MINUTES");
        public final static Property GoalType = new Property(26, Integer.class, "goalType", false, "GOAL_TYPE");
        /**
         * The only primitive type in this list, float.class, matching the NOT NULL GOAL_VALUE
         * column and the unchecked bind and read of goalValue.
         */
        public final static Property GoalValue = new Property(27, float.class, "goalValue", false, "GOAL_VALUE");
        /**
         * Ordinal 28 is the last one, giving 29 properties in all, the same count as the table's
         * columns and the statement slots.
         */
        public final static Property TrainingState = new Property(28, Integer.class, "trainingState", false, "TRAINING_STATE");
    }

}
