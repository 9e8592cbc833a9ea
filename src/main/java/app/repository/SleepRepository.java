package app.repository;

import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.gen.SleepEntityDao;

import database.DatabaseManager;
import util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Lazily created singleton. The holder class is initialised once, on the first getInstance call.
 */
public class SleepRepository {

    private final SleepEntityDao sleepDao = DatabaseManager.getInstance().getDaoSession().getSleepEntityDao();

    private static class SleepRepoHolder {
        private static final SleepRepository instance = new SleepRepository();
    }

    public static SleepRepository getInstance() {
        return SleepRepoHolder.instance;
    }

    /**
     * rem may be null and then counts as 0. For example, deep 120, light 200 and rem null give
     * 320. deep and light are added with no null check.
     */
    public static int getTotalSleep(SleepEntity entity) {
        int value = entity.getDeep() +
                entity.getLight() +
                (entity.getRem() == null ? 0 : entity.getRem());
        return value;
    }

    private List<SleepEntity> queryBetween(Date start, Date end) {
        return sleepDao.queryBuilder()
                .where(SleepEntityDao.Properties.Date.d(end),
                        SleepEntityDao.Properties.Date.b(start))
                .l(SleepEntityDao.Properties.Date)
                .k();
    }

    public List<SleepEntity> getAll() {
        return sleepDao.queryBuilder()
                .where(SleepEntityDao.Properties.Date.d(new Date()))
                .l(SleepEntityDao.Properties.Date)
                .c()
                .d();
    }

    public List<SleepEntity> getByMonth(Date date) {
        Calendar calendar = DateUtils.startOfMonth(date);
        Date start = calendar.getTime();

        // end is one calendar month after start. A start of 1 November gives 1 December, and
        // December rolls into the next year.
        calendar.add(Calendar.MONTH, 1);

        Date end = calendar.getTime();
        return queryBetween(start, end);
    }

    public List<SleepEntity> getRecent(Date date, int count) {
        Date end = DateUtils.endOfDay(date);

        return sleepDao.queryBuilder()
                .where(SleepEntityDao.Properties.Date.d(end))
                .n(SleepEntityDao.Properties.Date)
                .j(count)
                .c()
                .d();
    }

    /**
     * Returns the first row within the day's bounds, or null when there is none.
     */
    public SleepEntity getByDay(Date date) {
        Date start = DateUtils.startOfDay(date);
        Date end = DateUtils.endOfDay(date);
        List<SleepEntity> list = sleepDao.queryBuilder()
                .where(SleepEntityDao.Properties.Date.b(start),
                        SleepEntityDao.Properties.Date.d(end))
                .k();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    public List<SleepEntity> getByWeek(Date date) {
        Calendar calendar = DateUtils.startOfWeek(date);
        Date start = calendar.getTime();

        // Adding one WEEK_OF_MONTH moves seven days ahead, crossing month ends. For example, 28
        // February in a common year gives 7 March.
        calendar.add(Calendar.WEEK_OF_MONTH, 1);

        Date end = calendar.getTime();
        return queryBetween(start, end);
    }

    public void save(SleepEntity sleep) {
        sleepDao.v(sleep);
    }

    public void update(SleepEntity sleep) {
        sleepDao.F(sleep);
    }
}
