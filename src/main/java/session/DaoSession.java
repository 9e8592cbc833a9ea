/*
 * Builds greenDAO's session for the app's database. Each stored record type gets one DAO with its
 * own configuration, over the same Database and the same identity scope type, and the DAO is
 * registered under its entity class. The constructor creates every DAO first and registers them
 * afterwards, so once it returns, every entity class maps to its DAO for AbstractDaoSession's
 * generic calls such as insert, update, delete and load. Getters hand out the DAOs held in fields;
 * the goal-setting DAO is registered but kept in no field. All DAOs share one Database, so their
 * reads and writes go through the same connection.
 */
package session;

import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.BandConfigEntity;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.common.db.entity.GoalSettingEntity;
import com.dravelio.ring.common.db.entity.HeartRateAlertEntity;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.common.db.entity.HrvEntity;
import com.dravelio.ring.common.db.entity.SleepActionEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.StressEntity;
import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;
import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;
import com.dravelio.ring.common.db.entity.UserEntity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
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

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per entity over a single database, each registered with the session so that
 * greenDAO's session-level calls find it. The DAOs share the session's identity scope type.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each DAO field is final and assigned once in the constructor, so its getter returns the same
     * instance for the life of the session.
     */
    private final ActivityEntityDao activityEntityDao;
    private final BandConfigEntityDao bandConfigEntityDao;
    private final BloodOxygenEntityDao bloodOxygenEntityDao;
    private final HeartRateAlertEntityDao heartRateAlertEntityDao;
    private final HeartRateEntityDao heartRateEntityDao;
    private final HrvEntityDao hrvEntityDao;
    private final SleepActionEntityDao sleepActionEntityDao;
    private final SleepEntityDao sleepEntityDao;
    private final StressEntityDao stressEntityDao;
    private final TimingBloodOxygenEntityDao timingBloodOxygenEntityDao;
    private final TimingHeartRateEntityDao timingHeartRateEntityDao;
    private final TimingHrvEntityDao timingHrvEntityDao;
    private final TimingStepsEntityDao timingStepsEntityDao;
    private final TimingTemperatureEntityDao timingTemperatureEntityDao;
    private final UserEntityDao userEntityDao;
    private final WorkOutRecordsEntityDao workOutRecordsEntityDao;

    /**
     * type chooses greenDAO's identity scope. With Session, each DAO caches loaded entities by
     * key, so a repeated load returns the same object; with None, every load builds a new object.
     */
    public DaoSession(Database db, IdentityScopeType type) {
        // The base class keeps db and the map from entity class to DAO that registerDao fills.
        super(db);

        // Each DAO gets a DaoConfig that config builds freshly, plus this session; because config
        // runs once per DAO, no two DAOs share an identity scope cache.
        activityEntityDao = new ActivityEntityDao(config(db, type, ActivityEntityDao.class), this);
        bandConfigEntityDao = new BandConfigEntityDao(config(db, type, BandConfigEntityDao.class), this);
        bloodOxygenEntityDao = new BloodOxygenEntityDao(config(db, type, BloodOxygenEntityDao.class), this);
        heartRateAlertEntityDao = new HeartRateAlertEntityDao(config(db, type, HeartRateAlertEntityDao.class), this);
        heartRateEntityDao = new HeartRateEntityDao(config(db, type, HeartRateEntityDao.class), this);
        hrvEntityDao = new HrvEntityDao(config(db, type, HrvEntityDao.class), this);
        sleepActionEntityDao = new SleepActionEntityDao(config(db, type, SleepActionEntityDao.class), this);
        sleepEntityDao = new SleepEntityDao(config(db, type, SleepEntityDao.class), this);
        stressEntityDao = new StressEntityDao(config(db, type, StressEntityDao.class), this);
        timingBloodOxygenEntityDao = new TimingBloodOxygenEntityDao(config(db, type, TimingBloodOxygenEntityDao.class), this);
        timingHeartRateEntityDao = new TimingHeartRateEntityDao(config(db, type, TimingHeartRateEntityDao.class), this);
        timingHrvEntityDao = new TimingHrvEntityDao(config(db, type, TimingHrvEntityDao.class), this);
        timingStepsEntityDao = new TimingStepsEntityDao(config(db, type, TimingStepsEntityDao.class), this);
        timingTemperatureEntityDao = new TimingTemperatureEntityDao(config(db, type, TimingTemperatureEntityDao.class), this);
        userEntityDao = new UserEntityDao(config(db, type, UserEntityDao.class), this);
        workOutRecordsEntityDao = new WorkOutRecordsEntityDao(config(db, type, WorkOutRecordsEntityDao.class), this);

        // registerDao maps the entity class to its DAO. A generic session call with an entity
        // whose class was never registered finds no DAO and throws, so a new entity needs a
        // registration line here as well as a field.
        registerDao(ActivityEntity.class, activityEntityDao);
        registerDao(BandConfigEntity.class, bandConfigEntityDao);
        registerDao(BloodOxygenEntity.class, bloodOxygenEntityDao);
        // Goals live in the preferences and nothing asks for this DAO, but its table is part of
        // the schema like every other.
        registerDao(GoalSettingEntity.class, new GoalSettingEntityDao(config(db, type, GoalSettingEntityDao.class), this));
        // Registration order does not matter, since the entries go into a map keyed by class.
        registerDao(HeartRateAlertEntity.class, heartRateAlertEntityDao);
        registerDao(HeartRateEntity.class, heartRateEntityDao);
        registerDao(HrvEntity.class, hrvEntityDao);
        registerDao(SleepActionEntity.class, sleepActionEntityDao);
        registerDao(SleepEntity.class, sleepEntityDao);
        registerDao(StressEntity.class, stressEntityDao);
        registerDao(TimingBloodOxygenEntity.class, timingBloodOxygenEntityDao);
        registerDao(TimingHeartRateEntity.class, timingHeartRateEntityDao);
        registerDao(TimingHrvEntity.class, timingHrvEntityDao);
        registerDao(TimingStepsEntity.class, timingStepsEntityDao);
        registerDao(TimingTemperatureEntity.class, timingTemperatureEntityDao);
        registerDao(UserEntity.class, userEntityDao);
        // After this line, getAllDaos returns exactly the registered DAOs, including the
        // goal-setting one that has no getter.
        registerDao(WorkOutRecordsEntity.class, workOutRecordsEntityDao);
    }

    /**
     * greenDAO reads the table name and the columns from the DAO class's TABLENAME and
     * Properties.
     */
    private static DaoConfig config(Database db, IdentityScopeType type,
                                    Class<? extends AbstractDao<?, ?>> daoClass) {
        // DaoConfig reads the DAO class's static members by reflection, so each call repeats that
        // lookup; initIdentityScope then creates an empty cache, or none when type is None.
        DaoConfig config = new DaoConfig(db, daoClass);
        config.initIdentityScope(type);
        return config;
    }

    /**
     * Returns the DAO built in the constructor; under a Session scope, the caller shares its
     * entity cache with every other user of this session.
     */
    public ActivityEntityDao getActivityEntityDao() {
        return activityEntityDao;
    }

    public BandConfigEntityDao getBandConfigEntityDao() {
        return bandConfigEntityDao;
    }

    public BloodOxygenEntityDao getBloodOxygenEntityDao() {
        return bloodOxygenEntityDao;
    }

    public HeartRateAlertEntityDao getHeartRateAlertEntityDao() {
        return heartRateAlertEntityDao;
    }

    public HeartRateEntityDao getHeartRateEntityDao() {
        return heartRateEntityDao;
    }

    public HrvEntityDao getHrvEntityDao() {
        return hrvEntityDao;
    }

    public SleepActionEntityDao getSleepActionEntityDao() {
        return sleepActionEntityDao;
    }

    public SleepEntityDao getSleepEntityDao() {
        return sleepEntityDao;
    }

    public StressEntityDao getStressEntityDao() {
        return stressEntityDao;
    }

    public TimingBloodOxygenEntityDao getTimingBloodOxygenEntityDao() {
        return timingBloodOxygenEntityDao;
    }

    public TimingHeartRateEntityDao getTimingHeartRateEntityDao() {
        return timingHeartRateEntityDao;
    }

    public TimingHrvEntityDao getTimingHrvEntityDao() {
        return timingHrvEntityDao;
    }

    public TimingStepsEntityDao getTimingStepsEntityDao() {
        return timingStepsEntityDao;
    }

    public TimingTemperatureEntityDao getTimingTemperatureEntityDao() {
        return timingTemperatureEntityDao;
    }

    public UserEntityDao getUserEntityDao() {
        return userEntityDao;
    }

    /**
     * Like the other getters, this returns a DAO assigned before the constructor ended and so is
     * never null on a constructed session.
     */
    public WorkOutRecordsEntityDao getWorkOutRecordsEntityDao() {
        return workOutRecordsEntityDao;
    }
}
