/*
 * Lazily builds one DatabaseManager, which opens the database file through an SQLiteOpenHelper and
 * wraps the writable database in a greenDAO DaoSession. On a fresh install the helper's onCreate
 * creates every table through createAllTables. On later runs the file already exists and no table
 * is created. Callers reach every DAO through getDaoSession.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.gen.ActivityEntityDao;
import com.dravelio.ring.common.db.gen.BandConfigEntityDao;
import com.dravelio.ring.common.db.gen.BloodOxygenEntityDao;
import com.dravelio.ring.common.db.gen.GoalSettingEntityDao;
import com.dravelio.ring.common.db.gen.HeartRateAlertEntityDao;
import com.dravelio.ring.common.db.gen.HeartRateEntityDao;
import com.dravelio.ring.common.db.gen.HrvEntityDao;
import com.dravelio.ring.common.db.gen.SleepActionEntityDao;
import com.dravelio.ring.common.db.gen.SleepEntityDao;
import com.dravelio.ring.common.db.gen.StressEntityDao;
import com.dravelio.ring.common.db.gen.TimingBloodOxygenEntityDao;
import com.dravelio.ring.common.db.gen.TimingHeartRateEntityDao;
import com.dravelio.ring.common.db.gen.TimingHrvEntityDao;
import com.dravelio.ring.common.db.gen.TimingStepsEntityDao;
import com.dravelio.ring.common.db.gen.TimingTemperatureEntityDao;
import com.dravelio.ring.common.db.gen.UserEntityDao;
import com.dravelio.ring.common.db.gen.WorkOutRecordsEntityDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import session.DaoSession;

/**
 * Opens the app's database on first use, with every entity's table, and hands out the one
 * DaoSession over it. The first getInstance call must come after RingApplication.onCreate, which
 * sets the context it opens the database with.
 */
public class DatabaseManager {

    /**
     * Changing the file name makes the app open a new, empty database instead of the existing one.
     */
    private static final String DATABASE_NAME = "ring.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade rather than onCreate on existing
     * installs. Tables added to createAllTables would then not reach those installs unless
     * onUpgrade creates them.
     */
    private static final int SCHEMA_VERSION = 1;

    private static DatabaseManager instance;

    private final DaoSession daoSession;

    private DatabaseManager(Context context) {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, SCHEMA_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createAllTables(new StandardDatabase(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // There is only the first schema version, so there is nothing to migrate.
            }
        };
        // getWritableDatabase opens the file on the calling thread, and this is when onCreate runs
        // for a new file. The Session identity scope means a row loaded twice within this session
        // yields the same entity object.
        daoSession = new DaoSession(new StandardDatabase(helper.getWritableDatabase()), IdentityScopeType.Session);
    }

    /**
     * synchronized, so two threads calling it at the same time still share a single DaoSession.
     */
    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager(RingApplication.getAppContext());
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    private static void createAllTables(Database db) {
        // Passing false leaves out IF NOT EXISTS. This works because onCreate runs only for a file
        // that has no tables yet; a table already present would make the statement fail.
        ActivityEntityDao.createTable(db, false);
        BandConfigEntityDao.createTable(db, false);
        BloodOxygenEntityDao.createTable(db, false);
        GoalSettingEntityDao.createTable(db, false);
        HeartRateAlertEntityDao.createTable(db, false);
        HeartRateEntityDao.createTable(db, false);
        HrvEntityDao.createTable(db, false);
        SleepActionEntityDao.createTable(db, false);
        SleepEntityDao.createTable(db, false);
        StressEntityDao.createTable(db, false);
        TimingBloodOxygenEntityDao.createTable(db, false);
        TimingHeartRateEntityDao.createTable(db, false);
        TimingHrvEntityDao.createTable(db, false);
        TimingStepsEntityDao.createTable(db, false);
        TimingTemperatureEntityDao.createTable(db, false);
        UserEntityDao.createTable(db, false);
        WorkOutRecordsEntityDao.createTable(db, false);
    }
}
