/*
 * Drives the other-settings screen under Robolectric and checks what reaches the ring and the
 * phone's settings. The first test binds a connected ring with UserTestRing, waits for the ring's
 * own alert setting to show on the screen, then flips two switches and confirms a new threshold in
 * a wheel-picker dialog. It checks the bytes last written to the ring, the saved alert row and the
 * label. The second test binds no ring: it picks a unit system and checks the stored value, the
 * event the app sends out and the label. The unit system and the ring binding outlive a test, so
 * restore resets both after each one.
 */
package com.dravelio.ring.user.othersetting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.ServerStandInApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.wheelpicker.WheelPicker;
import com.dravelio.ring.user.UserTestRing;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.profile.HeartRateRangeUtils;
import app.profile.SedentaryReminderSettings;
import app.profile.UnitSystemSettings;
import app.repository.HeartRateAlertRepository;
import ring.RingDevice;

/**
 * The other settings over the ring stand-in: the reminder to move and the heart-rate
 * alert with its threshold go to the ring, the unit system is saved and announced.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerStandInApplication.class)
public class OtherSettingActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void restore() {
        // Puts back unit system 0 and unbinds the ring, whether the test passed or failed, so the
        // next test starts from the same state.
        UnitSystemSettings.setUnitSystem(0);
        UserTestRing.unbind(app);
    }

    /**
     * Reads a view's text by id. A view that isn't a TextView throws ClassCastException, and an id
     * missing from the screen gives null and then a NullPointerException.
     */
    private static String text(OtherSettingActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theRemindersAndTheAlertThresholdReachTheRing() {
        RingDevice ring = UserTestRing.bindAndConnect(app);
        OtherSettingActivity other = Robolectric.buildActivity(OtherSettingActivity.class).setup().get();
        // The ring's answers reach the app later, on the main looper, so the test waits until the
        // label shows 120 bpm before it touches any switch; otherwise the ring's reply could
        // overwrite what the switches set.
        UserTestRing.settleUntil(() -> "120 bpm".equals(text(other, R.id.tv_maximum_heart_rate_value)));
        // The ring's own alert setting (off, 120 bpm) came back to the screen.
        assertEquals("120 bpm", text(other, R.id.tv_maximum_heart_rate_value));

        ((SwitchButton) other.findViewById(R.id.sbtn_reminder_to_move)).setChecked(true);
        ((SwitchButton) other.findViewById(R.id.sbtn_heart_rate_alert)).setChecked(true);
        // The wait ends only when both switches' payloads are the last ones written under (2, 4)
        // and (2, 5), since each switch reaches the ring on its own.
        UserTestRing.settleUntil(() -> Arrays.equals(new byte[]{1, 10, 22, 60, 50}, ring.lastWritten(2, 4))
                && Arrays.equals(new byte[]{1, 120}, ring.lastWritten(2, 5)));
        assertTrue(SedentaryReminderSettings.isEnabled());
        // enable, 10 to 22 h, every 60 min, 50 steps
        assertArrayEquals(new byte[]{1, 10, 22, 60, 50}, ring.lastWritten(2, 4));
        // The alert payload is an enabled flag of 1 followed by the threshold, still the ring's
        // 120.
        assertArrayEquals(new byte[]{1, 120}, ring.lastWritten(2, 5));

        // The threshold row opens a wheel-picker dialog. The position is taken from
        // HeartRateRangeUtils.toRangeIndex(150) rather than a literal index, so the test follows
        // the range the picker lists. tv_done confirms the choice.
        other.findViewById(R.id.ll_maximum_heart_rate).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelPicker) picker.findViewById(R.id.wp_number)).setSelectedItemPosition(HeartRateRangeUtils.toRangeIndex(150));
        picker.findViewById(R.id.tv_done).performClick();
        // (byte) 150 is -106 as a signed Java byte, so the threshold is compared by its raw byte.
        // One confirm has three effects, and the wait requires all of them: the ring write, a
        // repository row with hr 150, and the label.
        UserTestRing.settleUntil(() -> Arrays.equals(new byte[]{1, (byte) 150}, ring.lastWritten(2, 5))
                && new HeartRateAlertRepository().getLatest() != null
                && new HeartRateAlertRepository().getLatest().getHr() == 150
                && "150 bpm".equals(text(other, R.id.tv_maximum_heart_rate_value)));
        assertArrayEquals(new byte[]{1, (byte) 150}, ring.lastWritten(2, 5));
        assertEquals(150, (int) new HeartRateAlertRepository().getLatest().getHr());
        assertEquals("150 bpm", text(other, R.id.tv_maximum_heart_rate_value));
    }

    @Test
    public void aChosenUnitSystemIsSavedAndAnnounced() {
        // No ring is bound in this test, so the unit choice is checked only on the phone side.
        OtherSettingActivity other = Robolectric.buildActivity(OtherSettingActivity.class).setup().get();
        List<Integer> announced = new ArrayList<>();
        // The activity is the observer's owner, and setup() has already started it, so the event
        // is delivered to the list as soon as it is sent.
        RingApplication.eventViewModel.unitSystemEvent.observe(other, announced::add);

        other.findViewById(R.id.rl_unit_format).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelPicker) picker.findViewById(R.id.wp_unit)).setSelectedItemPosition(1);
        picker.findViewById(R.id.tv_done).performClick();

        assertEquals(1, UnitSystemSettings.getUnitSystem());
        // The whole list is compared, so an extra, repeated or earlier value sent out would fail
        // the check, not just a wrong last one.
        assertEquals(List.of(1), announced);
        assertEquals(other.getResources().getStringArray(R.array.unit_system_array)[1],
                text(other, R.id.tv_unit_format));
    }
}
