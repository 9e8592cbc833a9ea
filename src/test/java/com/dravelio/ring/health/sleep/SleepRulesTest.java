/*
 * Checks the sleep rules directly, without a screen. SleepQualityCalculator gives the score, and
 * SleepViewBinder turns detail into stages and times into dates. A temperature test averages saved
 * slots over a saved night, and the same-age calculators sort bedtime and sleep length into groups
 * with shares. Only the temperature test touches the database, and it clears every table first.
 */
package com.dravelio.ring.health.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dravelio.ring.common.component.segmentedbar.formatter.SleepTimeDistributionModel;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.profile.BirthdaySettings;
import app.repository.TemperatureRepository;
import app.ring.sync.SleepSaver;
import app.ring.sync.TemperatureUtils;
import database.DatabaseManager;
import segment.SleepSegment;
import util.DateUtils;

/**
 * The sleep score, the stages read from a night's detail, and the same-age groups.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepRulesTest {

    /**
     * A night with only stage minutes set and an empty detail list, enough for the score cases
     * here.
     */
    private static SleepEntity night(int deep, int light, int rem, int awake) {
        SleepEntity entity = new SleepEntity();
        entity.setDeep(deep);
        entity.setLight(light);
        entity.setRem(rem);
        entity.setAwake(awake);
        entity.setDetail("{\"detail\":[]}");
        return entity;
    }

    @Test
    public void theScoreWeighsTimeStagesEfficiencyAndRecordedNights() {
        // 30 years old: 8 hours recommended.
        BirthdaySettings.setBirthday(DateUtils.addDays(new Date(), -(30 * 365 + 40)));
        // 480 minutes asleep (96 + 288 + 96), 480 of 500 minutes in bed and seven nights this week
        // give the full 100.
        assertEquals(100, SleepQualityCalculator.getSleepQuality(7, night(96, 288, 96, 20)));
        // 4 of 8 hours (20), no deep sleep (0), REM 48 of 48 (15), 240 of 340 minutes in bed
        // asleep (11.8), one night this week (1.4).
        assertEquals(48, SleepQualityCalculator.getSleepQuality(1, night(0, 192, 48, 100)));
        // No night and no recorded nights give 0 instead of failing on the null.
        assertEquals(0, SleepQualityCalculator.getSleepQuality(0, null));
    }

    @Test
    public void theStagesFollowTheDetailAndTheEveningBelongsToTheDayBefore() {
        // Detail beans become segments in the same order, keeping type, start time and minutes.
        List<SleepSegment> segments = SleepViewBinder.getSleepSegmentList(Arrays.asList(
                new SleepTimeDistributionModel.DetailBean(SleepSegment.TYPE_DEEP, "23:10", "00:05", 55),
                new SleepTimeDistributionModel.DetailBean(SleepSegment.TYPE_REM, "00:05", "00:35", 30)));
        assertEquals(SleepSegment.TYPE_DEEP, segments.get(0).getType());
        assertEquals("00:05", segments.get(1).getStart());
        assertEquals(30, segments.get(1).getMinutes());

        Calendar day = Calendar.getInstance();
        // Noon on a fixed day; each time string is placed relative to this calendar date.
        day.set(2024, Calendar.MARCH, 10, 12, 0, 0);
        Calendar bedtime = DateUtils.toCalendar(SleepViewBinder.getSleepDate(day.getTime(), "23:10"));
        // The evening time 23:10 lands on the day before, as that night's sleep belongs to the
        // next morning.
        assertEquals(9, bedtime.get(Calendar.DAY_OF_MONTH));
        assertEquals(23, bedtime.get(Calendar.HOUR_OF_DAY));
        Calendar wakeUp = DateUtils.toCalendar(SleepViewBinder.getSleepDate(day.getTime(), "06:40"));
        // A morning time stays on the day itself.
        assertEquals(10, wakeUp.get(Calendar.DAY_OF_MONTH));
        // A time not written as HH:mm gives null.
        assertNull(SleepViewBinder.getSleepDate(day.getTime(), "6.40"));
    }

    @Test
    public void aNightAfterMidnightTakesTheTemperatureOfItsSleepOnly() {
        for (AbstractDao<?, ?> dao : DatabaseManager.getInstance().getDaoSession().getAllDaos()) {
            dao.deleteAll();
        }
        // The night and the temperature row both use the current date, so they are matched by that
        // day.
        Date day = new Date();
        // Asleep from 01:00 (five-minute slot 12) to 07:00 (slot 84); awake at 36 °C before.
        SleepEntity sleep = night(60, 200, 60, 40);
        sleep.setDate(day);
        // Fall-asleep and wake-up are minutes after midnight: 60 is 01:00, slot 60 / 5 = 12; 420
        // is 07:00, slot 84.
        sleep.setFallAsleepTime(60);
        sleep.setWakeUpTime(420);
        new SleepSaver().saveForDate(sleep);
        Float[] slots = new Float[288];
        Arrays.fill(slots, 0, 12, 36f);
        Arrays.fill(slots, 12, 288, 37f);
        // The slots go in as Arrays.toString text.
        new TemperatureRepository().insert(new TimingTemperatureEntity(null, day, Arrays.toString(slots),
                "C0:FF:EE:00:00:01", day));

        // 37 shows that only slots inside the sleep window are averaged; the twelve 36 °C slots
        // before 01:00 would pull it below 37.
        assertEquals(37f, TemperatureUtils.getSleepTemperature(day), 0.001f);
    }

    @Test
    public void bedtimeAndSleepTimeFallInHourGroups() {
        // By 21:00, then hours rounded up, 02:00 and later in the last group.
        assertEquals(0, SleepEarlySameAgeGroupCalculator.getHighLightValue(21 * 60));
        // One minute past 21:00 rounds up to 22:00, group 1; 23:10 rounds up to midnight, group 3.
        assertEquals(1, SleepEarlySameAgeGroupCalculator.getHighLightValue(21 * 60 + 1));
        assertEquals(3, SleepEarlySameAgeGroupCalculator.getHighLightValue(23 * 60 + 10));
        // 03:00 is past 02:00, so it takes the last group, 6.
        assertEquals(6, SleepEarlySameAgeGroupCalculator.getHighLightValue(3 * 60));
        // Group 2 is a 23:00 bedtime, whose 64% the Sleep tab shows.
        assertEquals(64, SleepEarlySameAgeGroupCalculator.getSameAgeGroupPercent(2));
        // Up to 5 hours, then hours rounded up, over 10 hours in the last group.
        assertEquals(0, LessSleepSameAgeGroupCalculator.getHighLightValue(300));
        // 445 minutes is 7 h 25, rounded up to 8 h: group 3; 660 minutes is 11 h, over 10 h: group
        // 6.
        assertEquals(3, LessSleepSameAgeGroupCalculator.getHighLightValue(445));
        assertEquals(6, LessSleepSameAgeGroupCalculator.getHighLightValue(660));
        // The last group is never counted as passed: it keeps its own share.
        assertEquals(3, LessSleepSameAgeGroupCalculator.getSameAgeGroupPercent(6));
    }
}
