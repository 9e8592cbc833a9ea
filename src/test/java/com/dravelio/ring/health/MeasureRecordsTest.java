/*
 * Checks the record lists of the single-reading types using rows that each test saves through the
 * repositories, dated two and three days before today. Each list activity is built and the main
 * looper idled, and then rows are read by adapter position. openRow follows a tapped row to
 * BandDataStatisticsActivity and checks the intent's type code and id before building that
 * activity. Every table is emptied and the band's time setting fixed before each test, so row
 * counts and times depend only on what the test saves.
 */
package com.dravelio.ring.health;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.common.db.entity.HrvEntity;
import com.dravelio.ring.common.db.entity.StressEntity;
import com.dravelio.ring.health.bloodoxygen.BloodOxygenRecordsActivity;
import com.dravelio.ring.health.heartrate.HeartRateMeasureRecordsActivity;
import com.dravelio.ring.health.hrv.HrvMeasureRecordsActivity;
import com.dravelio.ring.health.stress.StressMeasureRecordsActivity;
import com.dravelio.ring.user.UserTestRing;

import app.repository.BloodOxygenRepository;
import app.repository.HeartRateRepository;
import app.repository.HrvRepository;
import app.repository.StressRepository;
import app.ring.sync.ConfigPreferences;
import database.DatabaseManager;
import util.DateUtils;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;

/**
 * The record lists of single readings (heart rate, HRV, blood oxygen, stress): readings grouped by
 * day, newest first, and a row opening its reading in BandDataStatisticsActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasureRecordsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so these dates are computed afresh, relative to
     * the current day, for every test.
     */
    private final Date twoDaysAgo = at(-2, 9);
    private final Date threeDaysAgoMorning = at(-3, 8);
    private final Date threeDaysAgoEvening = at(-3, 20);

    @Before
    public void emptyTablesOn24HourClock() {
        // The readings are saved by today's date; the screens read them for theirs.
        UserTestRing.awayFromMidnight();
        // Empties every table, so only the readings a test saves appear in its lists.
        for (AbstractDao<?, ?> dao : DatabaseManager.getInstance().getDaoSession().getAllDaos()) {
            dao.deleteAll();
        }
        // The expected times "20:00" and "08:00" rely on this value of 1.
        ConfigPreferences.getInstance().putInt("band_time_system", 1);
    }

    @Test
    public void heartRatesAreGroupedByDayAndARowOpensItsReading() {
        HeartRateRepository repository = new HeartRateRepository();
        // A null id lets the database assign one, which is read back later through getId.
        repository.save(new HeartRateEntity(null, threeDaysAgoMorning, 61));
        repository.save(new HeartRateEntity(null, threeDaysAgoEvening, 72));
        HeartRateEntity latest = new HeartRateEntity(null, twoDaysAgo, 83);
        repository.save(latest);

        Activity list = open(HeartRateMeasureRecordsActivity.class);
        RecyclerView records = list.findViewById(R.id.rcv_records);
        // Two days: a heading and one row, then a heading and two rows.
        assertEquals(5, records.getAdapter().getItemCount());
        // Headings are compared through the app's own date format, so the expected text follows
        // the same format string.
        String dateFormat = app.getString(R.string.global_date_format);
        // Position 0 is the heading for two days ago, the newer day; position 1 is its reading;
        // position 2 is the heading for three days ago.
        assertEquals(DateUtils.format(twoDaysAgo, dateFormat), text(row(records, 0), R.id.tv_measure_date));
        assertEquals("83", text(row(records, 1), R.id.tv_item_measure_data));
        assertEquals("bpm", text(row(records, 1), R.id.tv_item_data_unit));
        assertEquals(DateUtils.format(threeDaysAgoMorning, dateFormat), text(row(records, 2), R.id.tv_measure_date));
        assertEquals("72", text(row(records, 3), R.id.tv_item_measure_data));
        // Within a day the newer reading comes first: the reading at 20:00 is at position 3 and
        // the one at 08:00 at position 4.
        assertEquals("20:00", text(row(records, 3), R.id.tv_item_measure_time));
        assertEquals("08:00", text(row(records, 4), R.id.tv_item_measure_time));

        // Heart rate readings open with type code 7.
        Activity reading = openRow(list, records, 1, 7, latest.getId());
        assertEquals("83", text(reading.findViewById(R.id.tv_hr_value)));
    }

    @Test
    public void hrvBloodOxygenAndStressRowsOpenTheirReadings() {
        HrvEntity hrv = new HrvEntity(null, twoDaysAgo, 45);
        new HrvRepository().save(hrv);
        Activity list = open(HrvMeasureRecordsActivity.class);
        // Position 1 is the only reading under the single heading; HRV opens with type code 10.
        Activity reading = openRow(list, list.findViewById(R.id.rcv_records), 1, 10, hrv.getId());
        assertEquals("45", text(reading.findViewById(R.id.tv_hrv_value)));

        BloodOxygenEntity bloodOxygen = new BloodOxygenEntity(null, twoDaysAgo, 97);
        new BloodOxygenRepository().save(bloodOxygen);
        list = open(BloodOxygenRecordsActivity.class);
        // Blood oxygen opens with type code 6, and its value is shown inside an included layout.
        reading = openRow(list, list.findViewById(R.id.rcv_records), 1, 6, bloodOxygen.getId());
        View shown = reading.findViewById(R.id.included_layout_data);
        assertEquals("97", text(shown, R.id.tv_data_part_one_value));

        StressEntity stress = new StressEntity(null, twoDaysAgo, 36);
        new StressRepository().save(stress);
        list = open(StressMeasureRecordsActivity.class);
        // Stress opens with type code 11.
        reading = openRow(list, list.findViewById(R.id.rcv_records), 1, 11, stress.getId().longValue());
        assertEquals("36", text(reading.findViewById(R.id.tv_stress_value)));
    }

    /**
     * Taps the row and follows the activity it starts, which must ask for the reading's id and type.
     */
    private static Activity openRow(Activity list, RecyclerView records, int position, int type, long id) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, which
        // makes this throw a NullPointerException.
        row(records, position).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(BandDataStatisticsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getIntExtra("extra_band_data_type", 0));
        // The id must be sent as an int extra; getIntExtra returns the default of -1 for a missing
        // extra or one of another type.
        assertEquals(id, intent.getIntExtra("extra_id", -1));
        Activity reading = Robolectric.buildActivity(BandDataStatisticsActivity.class, intent).setup().get();
        // Idling runs the work the activity posted, so the value is on screen before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return reading;
    }

    private static Activity open(Class<? extends Activity> type) {
        Activity activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View row(RecyclerView records, int position) {
        return records.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static Date at(int days, int hour) {
        // The day is shifted first, then truncated to its start, then set to the hour: at(-3, 20)
        // is 20:00 three days before today.
        Calendar calendar = DateUtils.toCalendar(DateUtils.startOfDay(DateUtils.addDays(new Date(), days)));
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        return calendar.getTime();
    }
}
