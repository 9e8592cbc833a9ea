package com.dravelio.ring.health.hrv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.crrepa.ble.conn.bean.CRPTimingHrvInfo;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.common.component.chart.MultiColorBarChart;
import com.dravelio.ring.user.UserTestRing;
import com.google.android.material.tabs.TabLayout;

import app.health.stats.HrvStatsMapper;
import app.ring.sync.HrvUtils;
import chart.SleepBarBean;
import database.DatabaseManager;
import util.DateUtils;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The HRV screen's week page over timed HRV saved as a sync saves it (HrvStatsMapper, HrvUtils):
 * each day's bar spans its minimum to its maximum and carries its average.
 */
@RunWith(RobolectricTestRunner.class)
public class HrvStatisticsTest {

    @Test
    public void weekBarsSpanEachDaysRangeAndShowItsAverage() {
        for (AbstractDao<?, ?> dao : DatabaseManager.getInstance().getDaoSession().getAllDaos()) {
            dao.deleteAll();
        }
        // The days are saved by today's date; the screen reads them for its own.
        UserTestRing.awayFromMidnight();
        Date today = DateUtils.startOfDay(new Date());
        Date lastMonday = DateUtils.addDays(DateUtils.startOfWeek(today).getTime(), -6);
        // 288 values, six per half hour: two half hours at 40 ms, two at 60 ms.
        List<Integer> values = new ArrayList<>();
        for (int halfHour = 0; halfHour < 48; halfHour++) {
            int value = halfHour == 16 || halfHour == 17 ? 40 : halfHour == 18 || halfHour == 19 ? 60 : 0;
            for (int i = 0; i < 6; i++) {
                values.add(value);
            }
        }
        int daysAgo = DateUtils.getDaysBetween(lastMonday, today);
        new HrvUtils().saveForDayOffset(-daysAgo, HrvStatsMapper.toEntity(new CRPTimingHrvInfo(CRPHistoryDay.YESTERDAY, values)));

        HrvStatisticsActivity activity = Robolectric.buildActivity(HrvStatisticsActivity.class,
                HrvStatisticsActivity.newIntent(RuntimeEnvironment.getApplication(), lastMonday, 9, false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.tab_hrv_bar);
        tabs.selectTab(tabs.getTabAt(1));
        shadowOf(Looper.getMainLooper()).idle();

        HrvWeekChartFragment page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HrvWeekChartFragment && fragment.getView() != null
                    && DateUtils.isSameWeek(((HrvWeekChartFragment) fragment).getDate(), lastMonday)) {
                page = (HrvWeekChartFragment) fragment;
            }
        }
        MultiColorBarChart chart = page.requireView().findViewById(R.id.hrv_bar_chart);
        SleepBarBean monday = chart.getSleepRecord(1);
        assertEquals(50, monday.getValue());
        assertEquals(40f, monday.getSegments().get(0).getStart(), 0f);
        assertEquals(20f, monday.getSegments().get(0).getAmount(), 0f);
        assertEquals(0, chart.getSleepRecord(2).getValue());
        assertEquals("50", ((TextView) page.requireView().findViewById(R.id.tv_data_part_one_value)).getText().toString());
    }

    @Test
    public void theHalfHourInProgressKeepsItsReadings() {
        // Today's slots after the present one come from the ring as null: half hour 0 is whole at
        // 40 ms, half hour 1 has two readings of 60 ms so far.
        List<Integer> values = new ArrayList<>(Collections.nCopies(288, (Integer) null));
        for (int i = 0; i < 8; i++) {
            values.set(i, i < 6 ? 40 : 60);
        }
        TimingHrvEntity today = HrvStatsMapper.toEntity(new CRPTimingHrvInfo(CRPHistoryDay.TODAY, values));
        assertEquals(60f, today.getMax(), 0f);
        assertEquals(50f, today.getAverage(), 0f);
    }
}
