/*
 * Maps ActivityEntity to rows of the SPORT table for greenDAO and back. One column order ties
 * every part together: the Properties ordinals, the 1-based bind indexes in both bindValues
 * methods, the 0-based cursor offsets in both readEntity methods and the column list in
 * createTable must all line up, so adding or moving a field means changing each. Nullable boxed
 * fields are bound only when present, while the goal integers and both dates are always written.
 * The _id column is the key: readKey reads it from a cursor, getKey and hasKey from the entity,
 * and updateKeyAfterInsert copies an insert's rowId back into the entity.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.ActivityEntity;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import session.DaoSession;

/**
 * DAO for table "SPORT".
*/
public class ActivityEntityDao extends AbstractDao<ActivityEntity, Long> {

    /**
     * The table name is also written literally in createTable and dropTable, so renaming the table
     * means changing those strings too.
     */
    public static final String TABLENAME = "SPORT";

    /**
     * Properties of entity ActivityEntity.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column position: ordinal n is cursor offset+n and
         * bind index n+1, so idProperty at 0 binds at 1 and dateProperty at 13 binds at 14.
         */
        public final static Property idProperty = new Property(0, Long.class, "id", true, "_id");
        public final static Property stepsProperty = new Property(1, Integer.class, "steps", false, "STEPS");
        public final static Property addressProperty = new Property(2, String.class, "address", false, "ADDRESS");
        public final static Property caloriesProperty = new Property(3, Float.class, "calories", false, "CALORIES");
        public final static Property distanceProperty = new Property(4, Float.class, "distance", false, "DISTANCE");
        public final static Property timeProperty = new Property(5, Integer.class, "time", false, "TIME");
        /**
         * The goal properties use int.class, matching their NOT NULL columns and the unconditional
         * binds and reads below.
         */
        public final static Property goalStepsProperty = new Property(6, int.class, "goalSteps", false, "GOAL_STEPS");
        public final static Property goalCaloriesProperty = new Property(7, int.class, "goalCalories", false, "GOAL_CALORIES");
        public final static Property goalDurationProperty = new Property(8, int.class, "goalDuration", false, "GOAL_DURATION");
        public final static Property goalDistanceProperty = new Property(9, int.class, "goalDistance", false, "GOAL_DISTANCE");
        public final static Property stepCompletionProperty = new Property(10, Float.class, "stepCompletion", false, "STEP_COMPLETION");
        public final static Property caloriesCompletionProperty = new Property(11, Float.class, "caloriesCompletion", false, "CALORIES_COMPLETION");
        public final static Property timeCompletionProperty = new Property(12, Float.class, "timeCompletion", false, "TIME_COMPLETION");
        public final static Property dateProperty = new Property(13, Date.class, "date", false, "DATE");
        public final static Property updateDateProperty = new Property(14, Date.class, "updateDate", false, "UPDATE_DATE");
    }


    public ActivityEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    
    /**
     * Binds one entity's values into a prepared statement, in column order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ActivityEntity entity) {
        // Clearing first resets every parameter to NULL, so a field skipped below because it is
        // null is written as NULL instead of keeping the value bound for the previous entity.
        stmt.clearBindings();
 
        // A null id leaves _id unbound; as an INTEGER PRIMARY KEY column, SQLite then assigns a
        // new rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        
        Integer steps = entity.getSteps();
        if (steps != null) {
            stmt.bindLong(2, steps);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
 
        Float calories = entity.getCalories();
        if (calories != null) {
            // The Float widens to double for binding and comes back as a float in readEntity.
            stmt.bindDouble(4, calories);
        }
 
        Float distance = entity.getDistance();
        if (distance != null) {
            stmt.bindDouble(5, distance);
        }
 
        Integer time = entity.getTime();
        if (time != null) {
            stmt.bindLong(6, time);
        }
        // The four goal values are bound on every call, with no null branch, to fill their NOT
        // NULL columns.
        stmt.bindLong(7, entity.getGoalSteps());
        stmt.bindLong(8, entity.getGoalCalories());
        stmt.bindLong(9, entity.getGoalDuration());
        stmt.bindLong(10, entity.getGoalDistance());
 
        Float stepCompletion = entity.getStepCompletion();
        if (stepCompletion != null) {
            stmt.bindDouble(11, stepCompletion);
        }
 
        Float caloriesCompletion = entity.getCaloriesCompletion();
        if (caloriesCompletion != null) {
            stmt.bindDouble(12, caloriesCompletion);
        }
 
        Float timeCompletion = entity.getTimeCompletion();
        if (timeCompletion != null) {
            stmt.bindDouble(13, timeCompletion);
        }
        // Dates are stored as milliseconds since the epoch; a null date or updateDate throws
        // NullPointerException here, so both must be set before saving.
        stmt.bindLong(14, entity.getDate().getTime());
        stmt.bindLong(15, entity.getUpdateDate().getTime());
    }

    /**
     * This overload binds through greenDAO's DatabaseStatement. It must stay identical to the
     * SQLiteStatement overload, or the two write paths will store different rows.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ActivityEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        
        Integer steps = entity.getSteps();
        if (steps != null) {
            stmt.bindLong(2, steps);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
 
        Float calories = entity.getCalories();
        if (calories != null) {
            stmt.bindDouble(4, calories);
        }
 
        Float distance = entity.getDistance();
        if (distance != null) {
            stmt.bindDouble(5, distance);
        }
 
        Integer time = entity.getTime();
        if (time != null) {
            stmt.bindLong(6, time);
        }
        stmt.bindLong(7, entity.getGoalSteps());
        stmt.bindLong(8, entity.getGoalCalories());
        stmt.bindLong(9, entity.getGoalDuration());
        stmt.bindLong(10, entity.getGoalDistance());
 
        Float stepCompletion = entity.getStepCompletion();
        if (stepCompletion != null) {
            stmt.bindDouble(11, stepCompletion);
        }
 
        Float caloriesCompletion = entity.getCaloriesCompletion();
        if (caloriesCompletion != null) {
            stmt.bindDouble(12, caloriesCompletion);
        }
 
        Float timeCompletion = entity.getTimeCompletion();
        if (timeCompletion != null) {
            stmt.bindDouble(13, timeCompletion);
        }
        stmt.bindLong(14, entity.getDate().getTime());
        stmt.bindLong(15, entity.getUpdateDate().getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset, returning null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
 
    @Override
    public ActivityEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the 15 columns starting at offset, which lets the row sit after
        // other columns in a wider cursor. Nullable columns are checked with isNull so SQL NULL
        // becomes null instead of 0; the goal and date columns skip that check because they are
        // NOT NULL.
        ActivityEntity entity = new ActivityEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // steps
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // address
            cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3), // calories
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // distance
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // time
            cursor.getInt(offset + 6), // goalSteps
            cursor.getInt(offset + 7), // goalCalories
            cursor.getInt(offset + 8), // goalDuration
            cursor.getInt(offset + 9), // goalDistance
            cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10), // stepCompletion
            cursor.isNull(offset + 11) ? null : cursor.getFloat(offset + 11), // caloriesCompletion
            cursor.isNull(offset + 12) ? null : cursor.getFloat(offset + 12), // timeCompletion
            new java.util.Date(cursor.getLong(offset + 13)), // date
            new java.util.Date(cursor.getLong(offset + 14)) // updateDate
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row, with the same offsets and null
     * handling as the constructor-based overload, so an already loaded object can be refreshed in
     * place.
     */
    @Override
    public void readEntity(Cursor cursor, ActivityEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSteps(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCalories(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setDistance(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setTime(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setGoalSteps(cursor.getInt(offset + 6));
        entity.setGoalCalories(cursor.getInt(offset + 7));
        entity.setGoalDuration(cursor.getInt(offset + 8));
        entity.setGoalDistance(cursor.getInt(offset + 9));
        entity.setStepCompletion(cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10));
        entity.setCaloriesCompletion(cursor.isNull(offset + 11) ? null : cursor.getFloat(offset + 11));
        entity.setTimeCompletion(cursor.isNull(offset + 12) ? null : cursor.getFloat(offset + 12));
        // Each call builds new Date objects, so the entity never shares them with the cursor.
        entity.setDate(new java.util.Date(cursor.getLong(offset + 13)));
        entity.setUpdateDate(new java.util.Date(cursor.getLong(offset + 14)));
    }
    
    @Override
    protected final Long updateKeyAfterInsert(ActivityEntity entity, long rowId) {
        // Stores the rowid from the insert as the entity's id; for example, inserting an entity
        // with a null id that SQLite gives rowid 42 leaves getId() returning 42.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ActivityEntity entity) {
        // Null-safe, returning null for a null entity, unlike hasKey below.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ActivityEntity entity) {
        // True only once an id is set, either by the caller or by updateKeyAfterInsert; a null
        // entity throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks ActivityEntity as updatable for greenDAO's update operations.
        return true;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on an
        // existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order and NOT NULL flags here must match the Properties ordinals and the bind and
        // read code; _id as INTEGER PRIMARY KEY aliases SQLite's rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"SPORT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"STEPS\" INTEGER," + // 1: steps
                "\"ADDRESS\" TEXT," + // 2: address
                "\"CALORIES\" REAL," + // 3: calories
                "\"DISTANCE\" REAL," + // 4: distance
                "\"TIME\" INTEGER," + // 5: time
                "\"GOAL_STEPS\" INTEGER NOT NULL ," + // 6: goalSteps
                "\"GOAL_CALORIES\" INTEGER NOT NULL ," + // 7: goalCalories
                "\"GOAL_DURATION\" INTEGER NOT NULL ," + // 8: goalDuration
                "\"GOAL_DISTANCE\" INTEGER NOT NULL ," + // 9: goalDistance
                "\"STEP_COMPLETION\" REAL," + // 10: stepCompletion
                "\"CALORIES_COMPLETION\" REAL," + // 11: caloriesCompletion
                "\"TIME_COMPLETION\" REAL," + // 12: timeCompletion
                "\"DATE\" INTEGER NOT NULL ," + // 13: date
                "\"UPDATE_DATE\" INTEGER NOT NULL );"); // 14: updateDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail; with true it does
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORT\"";
        db.execSQL(sql);
    }

}
